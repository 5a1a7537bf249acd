/*
 * Base fragment whose onCreateView first calls the subclass hook initComponent and then lets
 * Fragment inflate the layout id given to the constructor, so anything set up by the hook is ready
 * before onViewCreated.
 */
package com.pelrano.sensorsafe.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment(
    contentLayoutId: Int
) : Fragment(contentLayoutId) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initComponent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun initComponent()
}
