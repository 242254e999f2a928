/*
 * Koin calls this factory function to build the news list presenter around the scope's router.
 * INSTANCE is stateless and shared.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.news.newsList.NewsPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the news list's NewsPresenter from the scope's definitions. */
final class NewsPresenterDefinition extends Lambda<NewsPresenter> implements Function2<Scope, DefinitionParameters, NewsPresenter> {
    public static final NewsPresenterDefinition INSTANCE = new NewsPresenterDefinition();

    NewsPresenterDefinition() {
        super(2);
    }

    @Override
    public final NewsPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // A single unqualified MainRouter lookup. If no router definition is reachable from this
        // scope, the call throws.
        return new NewsPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null));
    }
}
