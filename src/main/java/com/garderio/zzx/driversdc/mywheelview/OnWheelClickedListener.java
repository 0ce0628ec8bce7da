package com.garderio.zzx.driversdc.mywheelview;

/**
 * Интерфейс, который используется для прослушивателей, чтобы узнать о событиях нажатия на элементы в колесах
 */
public interface OnWheelClickedListener {
    /**
     * Вызывается при нажатии на колесный элемент
     * @param wheel дисковый контейнер
     * @param itemIndex индекс элемента, который был нажат
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
