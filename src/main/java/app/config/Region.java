/*
 * Groups environments by geographic region: each constant fixes one production Environment and
 * overrides the two abstract methods to return its dev and QA choices. Country holds one Region
 * per country, and Environment supplies the URLs behind each entry.
 */
package app.config;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.collections.EmptyList;

public enum Region {
    APAC(Environment.PROD_APAC, null) {
        @Override
        public List<Environment> getDevEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.DEV_APAC});
        }

        @Override
        public List<Environment> getQaEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.QA_APAC});
        }
    },
    EU(Environment.PROD_EU, null) {
        @Override
        public List<Environment> getDevEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.DEV_EU});
        }

        @Override
        public List<Environment> getQaEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.QA_EU});
        }
    },
    NA(Environment.PROD_NA, null) {
        @Override
        public List<Environment> getDevEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.DEV_NA});
        }

        @Override
        public List<Environment> getQaEnvironments() {
            // NA offers four QA environments, with QA_NA3 listed first rather than in numeric
            // order.
            return CollectionsKt.listOf(new Environment[]{Environment.QA_NA3, Environment.QA_NA1, Environment.QA_NA2, Environment.QA_NA6});
        }
    },
    CHINA(Environment.PROD_CHINA, null) {
        @Override
        public List<Environment> getDevEnvironments() {
            // CHINA has no dev environment, so callers get an empty list rather than null.
            return EmptyList.INSTANCE;
        }

        @Override
        public List<Environment> getQaEnvironments() {
            return CollectionsKt.listOf(new Environment[]{Environment.QA_CHINA});
        }
    };


    /**
     * Production environment of the region, set once from the constant's first argument.
     */
    public final Environment environment;

    public abstract List<Environment> getDevEnvironments();

    public abstract List<Environment> getQaEnvironments();

    /**
     * The marker parameter is not stored; every constant passes null for it.
     */
    Region(Environment environment, DefaultConstructorMarker defaultConstructorMarker) {
        this.environment = environment;
    }
}
