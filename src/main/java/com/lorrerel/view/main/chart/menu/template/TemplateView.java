/*
 * MVP view interface extending BaseMvpView with a single updateAllList callback.
 */
package com.lorrerel.view.main.chart.menu.template;

import com.lorrerel.mvp.BaseMvpView;

public interface TemplateView extends BaseMvpView {

    void updateAllList();

}
