package com.lorrerel.di;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ScopeSet;

/** Builds and declares scope definitions the way Koin 2.0.1 takes them, for the DI code below. */
final class KoinDefinitions {
    private KoinDefinitions() {
    }

    /** A definition of {@code type} in the scope that {@code scope} was created for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static BeanDefinition bean(ScopeDefinition scope, KClass<?> type, Qualifier qualifier, Function2 definition,
                               Kind kind, List<? extends KClass<?>> secondaryTypes, Options options) {
        BeanDefinition bean = new BeanDefinition(qualifier, scope.getQualifier(), type);
        bean.setDefinition(definition);
        bean.setKind(kind);
        bean.setSecondaryTypes(new ArrayList<>(secondaryTypes));
        bean.setOptions(options);
        return bean;
    }

    /** Declares the definition in the scope set, so a scope opened for it can create the instance. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void save(ScopeSet scopeSet, BeanDefinition bean) {
        scopeSet.declareDefinition(bean, bean.getOptions());
        // declareDefinition only applies the options: the scope set's inline DSL adds the definition itself
        scopeSet.getDefinitions().add(bean);
    }
}
