@file:JvmName("MarketOperationScope")

package com.lorrerel.view.main.marketOperation

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.currentScope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The Koin scope of a trading form, one of MainKoinModule's "MARKET_OPERATION_..." scopes: the form's
 * presenter with its OrderPresenter or PositionPresenter, shared by the dialogs the form opens (the
 * snapshot reads the order entry's). Its presenters also take MainActivity's definitions (the router,
 * the field preparers, ClosePositionAndOrder); a Koin 2.0 scope sees only its own and the root's, so
 * each of the activity's is linked in, resolved from the activity's scope.
 */
fun openScope(fragment: Fragment, name: String): Scope {
    fragment.getKoin().getScopeOrNull(name)?.let { return it }
    val scope = fragment.getKoin().createScope(name, named(name))
    val activityScope = fragment.requireActivity().currentScope
    for (definition in activityScope.beanRegistry.getAllDefinitions()) {
        if (scope.beanRegistry.findDefinition(definition.qualifier, definition.primaryType) != null) continue
        val linked = BeanDefinition<Any>(definition.qualifier, named(name), definition.primaryType)
        linked.definition = { activityScope.get<Any>(definition.primaryType, definition.qualifier, null) }
        linked.kind = Kind.Factory
        scope.beanRegistry.saveDefinition(linked)
    }
    return scope
}

/** The form is gone: its presenters go with the scope, and the next form starts afresh. */
fun closeScope(fragment: Fragment, name: String) {
    fragment.getKoin().getScopeOrNull(name)?.close()
}
