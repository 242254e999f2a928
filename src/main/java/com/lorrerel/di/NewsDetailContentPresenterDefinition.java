/*
 * Koin calls this factory function to build the news article content presenter from the Android
 * context alone. The stateless INSTANCE serves every resolution.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.news.detailscontent.NewsDetailContentPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the news article content's NewsDetailContentPresenter from the scope's definitions. */
final class NewsDetailContentPresenterDefinition extends Lambda<NewsDetailContentPresenter> implements Function2<Scope, DefinitionParameters, NewsDetailContentPresenter> {
    public static final NewsDetailContentPresenterDefinition INSTANCE = new NewsDetailContentPresenterDefinition();

    NewsDetailContentPresenterDefinition() {
        super(2);
    }

    @Override
    public final NewsDetailContentPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // No scope lookup is needed here. The only dependency is the Android context, which fails
        // if Koin was started without one.
        return new NewsDetailContentPresenter(ModuleExtKt.androidContext(scope));
    }
}
