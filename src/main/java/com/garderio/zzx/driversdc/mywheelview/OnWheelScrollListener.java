package com.garderio.zzx.driversdc.mywheelview;

/**
 * Интерфейс, который используется для слушателей, чтобы знать о событиях прокрутки колеса
 */
public interface OnWheelScrollListener {
    /**
     * Вызывается при запуске прокрутки колеса
     */
    void onScrollingStarted(WheelView wheel);
    /**
     * Вызывается при остановке прокрутки колеса
     */
    void onScrollingFinished(WheelView wheel);
}
