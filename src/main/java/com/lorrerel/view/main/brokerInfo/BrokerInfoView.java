/*
 * Lets the presenter push broker info text into the view.
 */
package com.lorrerel.view.main.brokerInfo;

import com.lorrerel.mvp.BaseMvpView;

public interface BrokerInfoView extends BaseMvpView {
   void setBrokerInfo(String info);
}
