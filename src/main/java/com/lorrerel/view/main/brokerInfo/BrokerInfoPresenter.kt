package com.lorrerel.view.main.brokerInfo

import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi

/** Broker information: the text the broker's branding settings carry. */
class BrokerInfoPresenter : BaseMvpPresenterImpl<BrokerInfoView>() {

    fun loadBrokerInfo() {
        view?.setBrokerInfo(ServerApi.repositoryManager.brandingSettings.brandingBrokerInformation ?: "")
    }
}
