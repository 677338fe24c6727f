/*
 * Supplies a factory that builds a DeviceCoordinator from the CoordinatorSettings, BindingProvider
 * and LayoutBinder held in a ComponentContainer, along with shared attribute arrays and two
 * helpers that copy a collection into an array. The copy helpers treat the collection's size only
 * as a first guess. They read the iterator until it is exhausted, growing the array by about half
 * when more elements arrive and trimming it when fewer do.
 */
package ui.coordinator

import binding.BindingProvider
import binding.LayoutBinder

import com.philips.sleepmapper.root.R

import components.ComponentContainer
import components.ViewModelFactory

import java.util.Arrays

class CoordinatorSetup : ViewModelFactory<Any> {

    constructor()

    /**
     * The index and coordinates are ignored, so this builds the same factory as the no-argument
     * form.
     */
    constructor(index: Int, x: Float, y: Float)

    override fun create(container: ComponentContainer) =
        DeviceCoordinator(
            container.get(CoordinatorSettings::class.java),
            container.get(BindingProvider::class.java), container.get(LayoutBinder::class.java)
        )

    companion object {
        @JvmField
        val INSTANCE = CoordinatorSetup()

        @JvmField
        val coordinatorAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val layoutParamsAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )

        // Empty collections all get this one shared zero-length array, not a fresh one.
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        // Copies the collection into a new array, growing it if the collection yields more elements than its size
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator yields nothing, returns EMPTY_ARRAY.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // The array is full, so it is returned if iteration has ended and grown
                        // otherwise.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Growth is 1.5x rounded down, so next 4 gives 13 ushr 1 = 6. ushr
                            // treats an overflowed next*3+1 as unsigned, which keeps the half
                            // correct.
                            var newSize = (next * 3 + 1) ushr 1
                            // If growth would not exceed next, the size is capped at 2147483645.
                            // Once next has reached that cap, an OutOfMemoryError is thrown.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        // Copies the collection into the given array when it fits, else into a new array of the same component type
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            // An empty collection returns the caller's array unchanged except for nulling its
            // first slot, following the Collection.toArray(T[]) convention.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is reused when the reported size fits. Otherwise a new
                    // array of its component type is made by reflection, so size 5 into a
                    // String[3] yields a new String[5].
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array ends with spare room, the slot after the
                            // last element is nulled and that same array is returned. A grown or
                            // new array is trimmed to the count read instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // This is reached when the size was nonzero but the iterator yielded nothing, and
                // it is handled like the empty case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
