/*
 * Models goal-screen outcomes as UiState values. Two subclasses carry a list, either achievements
 * or goal items, and compare, hash and print by that list. Two others, GoalsCleared and
 * GoalsEmpty, carry nothing and are used through a shared instance. Every subclass calls the base
 * constructor with a null marker, which the base ignores.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import com.philips.respironics.goals.model.Achievement;


import app.goals.GoalsListItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GoalsState implements UiState {
    public static final class GoalAchievementsSuccess extends GoalsState {
        public final List<Achievement> achievements;

        /**
         * The list is stored as given with no null check, yet hashCode calls
         * achievements.hashCode() directly, so callers must pass a non-null list.
         */
        public GoalAchievementsSuccess(List<Achievement> achievements) {
            super((DefaultConstructorMarker) null);
            this.achievements = achievements;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoalsState.GoalAchievementsSuccess)) {
                return false;
            }
            GoalsState.GoalAchievementsSuccess goalAchievementsSuccess = (GoalsState.GoalAchievementsSuccess) obj;
            // Two instances are equal when their lists are equal under the List contract, the same
            // elements in the same order, so a copy of the same achievements matches.
            if (!Intrinsics.areEqual(this.achievements, goalAchievementsSuccess.achievements)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.achievements.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("GoalAchievementSuccess(data=");
            return builder.append(this.achievements).append(')').toString();
        }
    }

    public static final class GoalsCleared extends GoalsState {
        /**
         * GoalsCleared does not override equals, so only identity comparison applies; using this
         * shared instance keeps checks against it consistent.
         */
        public static final GoalsState.GoalsCleared instance = new GoalsState.GoalsCleared();

        public GoalsCleared() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class GoalsEmpty extends GoalsState {
        /**
         * Like GoalsCleared, this is compared by identity, so code should use this instance rather
         * than creating new ones.
         */
        public static final GoalsState.GoalsEmpty instance = new GoalsState.GoalsEmpty();

        public GoalsEmpty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class GoalsSuccess extends GoalsState {
        public final List<GoalsListItem> goals;

        public GoalsSuccess(List<? extends GoalsListItem> list) {
            super((DefaultConstructorMarker) null);
            // The unchecked cast only changes the static element type; the field holds the
            // caller's list object itself, so later changes to that list show through here.
            this.goals = (List<GoalsListItem>) list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoalsState.GoalsSuccess)) {
                return false;
            }
            GoalsState.GoalsSuccess goalsSuccess = (GoalsState.GoalsSuccess) obj;
            if (!Intrinsics.areEqual(this.goals, goalsSuccess.goals)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.goals.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("GoalsSuccess(data=");
            return builder.append(this.goals).append(')').toString();
        }
    }

    public GoalsState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
