/*
 * Koin calls this factory function to build the news article pager's presenter from the Android
 * context. INSTANCE holds no state.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.news.details.NewsDetailPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the news article pager's NewsDetailPresenter from the scope's definitions. */
final class NewsDetailPresenterDefinition extends Lambda<NewsDetailPresenter> implements Function2<Scope, DefinitionParameters, NewsDetailPresenter> {
    public static final NewsDetailPresenterDefinition INSTANCE = new NewsDetailPresenterDefinition();

    NewsDetailPresenterDefinition() {
        super(2);
    }

    @Override
    public final NewsDetailPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The scope is used only to reach the Android context. Nothing else is resolved for this
        // presenter.
        return new NewsDetailPresenter(ModuleExtKt.androidContext(scope));
    }
}
