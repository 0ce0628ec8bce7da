package com.garderio.zzx.driversdc.mywheelview;

/**
 * 订阅方法
 * Интерфейс прослушивателя, который будет вызываться
 * при прокрутке колеса вверх или вниз
 */
public interface OnWheelChangedListener {
    /**
     * Вызывается после попытки новой позиции со стрелки колёс
     * @param wheel колесо, которое было изменено 是哪个滚轮
     * @param oldValue старый идентификатор старого значения 老的数据
     * @param newValue идентификатор нового значения  新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
