package numerics;

/**
 * Arithmetic on the bound type of a range: conversion from and to double, difference, zero and the
 * type's extreme values (used as "no value" markers).
 */
public interface RangeConverter<T extends Comparable<T>> {
    T fromDouble(double value);

    double toDouble(T value);

    T subtract(T a, T b);

    T zero();

    T minValue();

    T maxValue();
}
