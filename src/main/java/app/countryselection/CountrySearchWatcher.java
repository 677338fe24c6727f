package app.countryselection;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.o_2;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel;

import app.config.Country;

import app.text.matching.StringSearch;

import countryselection.CountryDiffCallback;
import countryselection.CountryListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class CountrySearchWatcher implements TextWatcher {
    public final CountrySelectionFragment fragment;

    public CountrySearchWatcher(CountrySelectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Filters the countries by the typed text, sends the difference between the shown and filtered
     * lists to the adapter, then swaps the list and scrolls.
     */
    public void afterTextChanged(Editable editable) {
        CountrySelectionFragment currentFragment = this.fragment;
        String valueOf = String.valueOf(editable);
        int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
        CountrySelectionViewModel viewModel = currentFragment.getViewModel();
        ArrayList selectedCountries = this.fragment.getSelectedCountries();
        Context context = this.fragment.getBinding().root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(selectedCountries, "countryList");
        // Filters by name once more than two characters are entered
        if (valueOf.length() > 2) {
            // With two or fewer characters, selectedCountries stays the full list, so clearing the
            // field restores every country.
            ArrayList arrayList = new ArrayList();
            for (Object obj : selectedCountries) {
                String string = context.getString(((Country) obj).nameResId);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(country.countryName)");
                if (StringSearch.matches(string, valueOf, true)) {
                    arrayList.add(obj);
                }
            }
            selectedCountries = arrayList;
        }
        CountryListAdapter countryListAdapter = this.fragment.adapter;
        // Throws if text changes before the fragment has assigned its adapter.
        if (countryListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        CountryDiffCallback countryDiffCallback = new CountryDiffCallback(countryListAdapter.countries, selectedCountries);

        // Computes the difference between the shown list and the filtered one
        int oldSize = countryDiffCallback.d();
        int newSize = countryDiffCallback.c();
        ArrayList diagonals = new ArrayList<>();
        ArrayList ranges = new ArrayList<>();
        ranges.add(new o_2.f_2(0, oldSize, 0, newSize));
        // Slots cover every diagonal k around mid. For oldSize 3 and newSize 4, (8/2)*2+1 gives 9
        // slots with mid 4, so k runs from -4 to 4.
        int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[arraySize];
        int mid = arraySize / 2;
        int[] backward = new int[arraySize];
        ArrayList recycledRanges = new ArrayList<>();
        // Ranges are used as a stack. Each snake found splits its range into the part before and
        // the part after it, and both are pushed back.
        while (!ranges.isEmpty()) {
            o_2.f_2 range = (o_2.f_2) ranges.remove(ranges.size() - 1);
            o_2.g_2 snake;
            search: {
                // A range empty on the old side or the new side holds no snake. It falls through
                // to null and is recycled.
                if (range.b() >= 1 && range.a() >= 1) {
                    int oldRangeSize = range.b();
                    // Half the combined range size, rounded up. For sides 3 and 4 this is 4 steps.
                    int maxSteps = (range.a() + oldRangeSize + 1) / 2;
                    int oldStart = range.a;
                    int firstIndex = 1 + mid;
                    forward[firstIndex] = oldStart;
                    backward[firstIndex] = range.b;
                    for (int step = 0; step < maxSteps; step++) {
                        int checkForward;
                        // The forward pass can meet the backward one only when the two sides
                        // differ by an odd count.
                        if (Math.abs(range.b() - range.a()) % 2 == 1) {
                            checkForward = 1;
                        } else {
                            checkForward = 0;
                        }
                        int delta = range.b() - range.a();
                        int lowest = -step;
                        int k = lowest;
                        while (true) {
                            if (k > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Extend from diagonal k+1 with x unchanged, or from k-1 with x plus
                            // one, whichever has reached further.
                            if (k != lowest && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            int newStart = range.c;
                            int y = x - range.a + newStart - k;
                            // After a vertical move, the snake starts one row above y.
                            int startY = step != 0 && x == startX ? y - 1 : y;
                            // Follow matching items diagonally while both indices stay inside the
                            // range.
                            for (; x < range.b && y < range.d && countryDiffCallback.b(x, y); x++, y++) {}
                            forward[k + mid] = x;
                            if (checkForward != 0) {
                                int backwardK = delta - k;
                                // Reaching the backward frontier on the mirrored diagonal means
                                // this path is the middle snake.
                                if (backwardK >= lowest + 1 && backwardK <= step - 1 && backward[backwardK + mid] <= x) {
                                    snake = new o_2.g_2();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        int checkBackward = (range.b() - range.a()) % 2 == 0 ? 1 : 0;
                        int backwardDelta = range.b() - range.a();
                        int backK = lowest;
                        while (true) {
                            if (backK > step) {
                                snake = null;
                                break;
                            }
                            int endX;
                            int backX;
                            if (backK != lowest && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                endX = backward[backK - 1 + mid];
                                backX = endX - 1;
                            } else {
                                endX = backward[backK + 1 + mid];
                                backX = endX;
                            }
                            // Backward coordinates are measured from the range end, mirrored on
                            // diagonal k.
                            int backY = range.d - (range.b - backX - backK);
                            int endY;
                            if (step != 0 && backX == endX) {
                                endY = backY + 1;
                            } else {
                                endY = backY;
                            }
                            int previousX;
                            int previousY;
                            for (; backX > range.a && backY > range.c; backX = previousX, backY = previousY) {
                                previousX = backX - 1;
                                previousY = backY - 1;
                                if (!countryDiffCallback.b(previousX, previousY)) {
                                    break;
                                }
                            }
                            backward[backK + mid] = backX;
                            int forwardK;
                            // The backward pass checks for overlap only when the size difference
                            // is even.
                            if (checkBackward == 0 || (forwardK = backwardDelta - backK) < lowest || forwardK > step || forward[forwardK + mid] < backX) {
                                backK += 2;
                                continue;
                            }
                            snake = new o_2.g_2();
                            snake.a = backX;
                            snake.b = backY;
                            snake.c = endX;
                            snake.d = endY;
                            snake.e = true;
                            break;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yLength = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xLength = endX - startX;
                    o_2.c_2 diagonal;
                    // Unequal spans mean the snake holds one non-diagonal step. A backward snake
                    // keeps it at the end; a forward one starts the diagonal one past it on the
                    // longer side.
                    if (yLength != xLength) {
                        if (snake.e) {
                            diagonal = new o_2.c_2(startX, startY, snake.a());
                        } else {
                            if (yLength > xLength) {
                                startY++;
                            } else {
                                startX++;
                            }
                            diagonal = new o_2.c_2(startX, startY, snake.a());
                        }
                    } else {
                        diagonal = new o_2.c_2(startX, startY, xLength);
                    }
                    diagonals.add(diagonal);
                }
                o_2.f_2 leftRange;
                // Range objects are reused from recycledRanges to avoid allocating one per split.
                if (recycledRanges.isEmpty()) {
                    leftRange = new o_2.f_2();
                } else {
                    leftRange = (o_2.f_2) recycledRanges.remove(recycledRanges.size() - 1);
                }
                leftRange.a = range.a;
                leftRange.c = range.c;
                leftRange.b = snake.a;
                leftRange.d = snake.b;
                ranges.add(leftRange);
                range.b = range.b;
                range.d = range.d;
                // The original object becomes the part after the snake. Pushed last, it is
                // processed before the left part.
                range.a = snake.c;
                range.c = snake.d;
                ranges.add(range);
            } else {
                recycledRanges.add(range);
            }
        }
        // The stack yields diagonals out of order, so they are sorted before the result is built.
        Collections.sort(diagonals, o_2.a);
        o_2.d_2 diffResult = new o_2.d_2(countryDiffCallback, diagonals, forward, backward, true);

        // Dispatches the computed changes to the adapter
        androidx.recyclerview.widget.b_2 adapterCallback = new androidx.recyclerview.widget.b_2(countryListAdapter);
        androidx.recyclerview.widget.c_2 batchingCallback;
        if ((Object) adapterCallback instanceof androidx.recyclerview.widget.c_2) {
            batchingCallback = (androidx.recyclerview.widget.c_2) (Object) adapterCallback;
        } else {
            batchingCallback = new androidx.recyclerview.widget.c_2(adapterCallback);
        }
        int currentListSize = diffResult.e;
        ArrayDeque<o_2.e_2> postponedUpdates = new ArrayDeque<>();
        int posX = diffResult.e;
        int posY = diffResult.f;
        // Walks diagonals from last to first, so each notification leaves the lower, not yet
        // processed positions unchanged.
        for (int index = diagonals.size() - 1; index >= 0; index--) {
            o_2.c_2 diagonal = diffResult.a.get(index);
            int diagonalX = diagonal.a;
            int diagonalSize = diagonal.c;
            int endX = diagonalX + diagonalSize;
            int endY = diagonal.b + diagonalSize;
            while (posX > endX) {
                posX--;
                int status = diffResult.b[posX];
                // Entries with a bit of 0xc set are paired with the other list's entry at status
                // >> 4. Whichever side is met first waits in postponedUpdates.
                if ((status & 0xc) != 0) {
                    o_2.e_2 update = o_2.d_2.a(postponedUpdates, status >> 4, false);
                    if (update != null) {
                        // Queued positions are stored as distance from the end, which earlier
                        // changes do not shift. Stored 10-3-1=6, it maps to index 9-6-1=2 after
                        // one earlier removal.
                        int updatedPosition = currentListSize - update.b - 1;
                        batchingCallback.a(posX, updatedPosition);
                        // Bit 4 also requests a change notification at the item's new position.
                        if ((status & 4) != 0) {
                            Objects.requireNonNull(diffResult.d);
                            batchingCallback.d(updatedPosition, 1, null);
                        }
                        continue;
                    }
                    postponedUpdates.add(new o_2.e_2(posX, currentListSize - posX - 1, true));
                    continue;
                }
                // Otherwise the old item has no partner: one removal, and the tracked size
                // shrinks.
                batchingCallback.c(posX, 1);
                currentListSize--;
            }
            while (posY > endY) {
                posY--;
                int status = diffResult.c[posY];
                if ((status & 0xc) != 0) {
                    o_2.e_2 update = o_2.d_2.a(postponedUpdates, status >> 4, true);
                    if (update == null) {
                        postponedUpdates.add(new o_2.e_2(posY, currentListSize - posX, false));
                        continue;
                    }
                    batchingCallback.a(currentListSize - update.b - 1, posX);
                    if ((status & 4) != 0) {
                        Objects.requireNonNull(diffResult.d);
                        batchingCallback.d(posX, 1, null);
                    }
                    continue;
                }
                // An unpaired new item: one insertion at posX, and the tracked size grows.
                batchingCallback.b(posX, 1);
                currentListSize++;
            }
            int position = diagonal.a;
            for (int offset = 0; offset < diagonal.c; offset++) {
                // Matched items whose low four bits equal 2 get a change notification at their
                // position.
                if ((diffResult.b[position] & 0xf) == 2) {
                    Objects.requireNonNull(diffResult.d);
                    batchingCallback.d(position, 1, null);
                }
                position++;
            }
            posX = diagonal.a;
            posY = diagonal.b;
        }
        batchingCallback.e();
        // The adapter's list is replaced only after every notification has been issued.
        countryListAdapter.countries = selectedCountries;
        this.fragment.getBinding().countryRecyclerView.k0(0);
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
