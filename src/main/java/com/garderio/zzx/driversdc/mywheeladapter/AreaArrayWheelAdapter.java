package com.garderio.zzx.driversdc.mywheeladapter;

import android.content.Context;

import java.util.List;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class AreaArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    
    // items
    private List<T> items;
    
    
    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public AreaArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        
        // The list is kept by reference, so later changes to it show up in getItemsCount.
        this.items = items;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            // CharSequence items keep their spans; anything else uses toString, so elements must
            // not be null.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }  
}
