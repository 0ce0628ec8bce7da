// Stand-in for the private base library's FastJsonUtil (self.androidbase, not published): thin calls into fastjson.
package self.androidbase.json;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtil {

    public static <T> T getObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> getList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /** 取 json 对象里 key 的值 */
    public static String getString(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
