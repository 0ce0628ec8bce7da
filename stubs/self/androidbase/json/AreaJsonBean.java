// Stand-in for the private base library's AreaJsonBean (self.androidbase, not published): one area of assets/area.json.
package self.androidbase.json;

import java.util.List;

public class AreaJsonBean {

    private String code;
    private String name;
    /** 下级: 省下面是市 */
    private List<AreaJsonBean> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaJsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<AreaJsonBean> children) {
        this.children = children;
    }
}
