/*
 * Implements NodeChangeContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.NodeChangeContract

class NodeChangeModel: NodeChangeContract.Model {
    override fun detachView() {

    }

}
