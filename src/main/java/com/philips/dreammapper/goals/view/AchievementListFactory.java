/*
 * Kotlin Function0 singleton returning a new empty ArrayList on every invoke. GoalsDetailFragment
 * uses it to create its achievements list lazily.
 */
package com.philips.dreammapper.goals.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AchievementListFactory extends Lambda implements Function0 {
    public static final AchievementListFactory instance = new AchievementListFactory();

    public AchievementListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
