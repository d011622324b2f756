// Stand-in for the Android-PickerView wheelview selection listener (not served by any registry).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
