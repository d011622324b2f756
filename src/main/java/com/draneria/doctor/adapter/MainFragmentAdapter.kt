package com.draneria.doctor.adapter

import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter

/**
 * The main tabs' pages: the same fragment-list adapter as the home module's tabbed screens.
 */
typealias MainFragmentAdapter = ConsultationVPAdapter
