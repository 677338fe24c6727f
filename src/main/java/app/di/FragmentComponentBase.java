package app.di;

/**
 * Groups the fragment-level injection interfaces into one base type.
 */
public abstract class FragmentComponentBase
        implements
            ns.b_2.c_2,
            qs.a_2 {}
