/*
 * Exposes a fixed list to the wheel; indexOf uses list equality and returns -1 for an item not in
 * the list.
 */
package com.draneria.doctor.mine.view.adapter

import com.contrarywind.adapter.WheelAdapter

/**
 * Shows the items of a list on a WheelView.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T): Int = items.indexOf(o)
}
