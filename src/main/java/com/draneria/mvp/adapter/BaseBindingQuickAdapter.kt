/*
 * A BRVAH adapter that builds each item holder from a ViewBinding, not from a layout id; the id 0
 * passed to BaseQuickAdapter is never inflated. Normal item holders carry a binding. Header,
 * footer, empty and load-more holders wrap a plain view with no binding. Subclasses must fix VB to
 * a concrete binding class, because it is found from their generic type arguments.
 */
package com.draneria.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * BRVAH adapter whose item view is the ViewBinding VB, inflated from the subclass's second type
 * argument; subclasses read it in convert through holder.viewBinding.
 */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, BaseBindingQuickAdapter<T, VB>.BaseBindingHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        // inflateWithGeneric looks up VB from this subclass's type arguments and calls its
        // inflate(inflater, parent, false). The parent is passed for layout params, but the view
        // is not attached, since RecyclerView attaches it.
        val binding: VB = ViewBindingUtil.inflateWithGeneric(
            this, LayoutInflater.from(parent.context), parent, false
        )
        return BaseBindingHolder(binding)
    }

    /**
     * Header, footer, empty and load-more views have no binding.
     */
    override fun createBaseViewHolder(view: View): BaseBindingHolder {
        // BRVAH calls this for its own special views, so no binding is available here.
        return BaseBindingHolder(view)
    }

    inner class BaseBindingHolder : BaseViewHolder {

        /**
         * Set only by the binding constructor, so it stays null for the view-only constructor.
         */
        private var _viewBinding: VB? = null

        /**
         * Throws for holders of header, footer or empty views.
         */
        val viewBinding: VB
            get() = _viewBinding!!

        constructor(view: View) : super(view)

        /**
         * Wraps the binding's root as the holder's itemView, keeping the view and the binding
         * paired.
         */
        constructor(viewBinding: VB) : super(viewBinding.root) {
            _viewBinding = viewBinding
        }

        /**
         * The item binding cast to B; the property's getter already has the JVM name
         * getViewBinding.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("getViewBindingAs")
        fun <B : ViewBinding> getViewBinding(): B = viewBinding as B
    }
}
