package com.philips.dreammapper.countryselection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.config.Country
import app.countryselection.CountrySearchWatcher
import app.countryselection.CountrySelectedObserver
import app.databinding.CountrySelectionBinding
import app.preferences.AppPreferences
import androidx.navigation.fragment.NavHostFragment
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel
import com.philips.sleepmapper.root.R
import countryselection.CountryDividerDecoration
import countryselection.CountryListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Country selection. The caller hands the countries to show under "arg_key" as a one-entry map
 * whose key names the caller: "SplashFragment" (first run: the pick sets the environment and goes
 * to login), "ProfileFragment" (the pick is sent to the server), any other (the pick is returned
 * as a fragment result). Typing filters the list (CountrySearchWatcher); a tap picks
 * (CountrySelectedObserver).
 */
@AndroidEntryPoint
class CountrySelectionFragment : Hilt_CountrySelectionFragment() {

    @Inject
    lateinit var sharedPreferencesHelper: AppPreferences

    lateinit var binding: CountrySelectionBinding
    lateinit var adapter: CountryListAdapter
    val viewModel by viewModels<CountrySelectionViewModel>()

    /** The countries the caller offers; the search filters within these. */
    var selectedCountries: ArrayList<Country> = ArrayList()

    @JvmField
    var isFromSplash = false

    @JvmField
    var isFromProfile = false

    /** The country stored before this pick (the profile path sends it along). */
    @JvmField
    var savedCountryCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.country_selection_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val offered = arguments?.getSerializable("arg_key") as? Map<String, ArrayList<Country>>
        offered?.entries?.firstOrNull()?.let {
            isFromSplash = it.key == "SplashFragment"
            isFromProfile = it.key == "ProfileFragment"
            selectedCountries = it.value
        }
        if (selectedCountries.isEmpty()) {
            selectedCountries = viewModel.getSortedEnumList(requireContext())
        }
        savedCountryCode = sharedPreferencesHelper.getCountry()
        val onPick = CountrySelectedObserver(this)
        adapter = CountryListAdapter(requireContext(), ArrayList(selectedCountries), sharedPreferencesHelper) { onPick.invoke(it) }
        binding.list.adapter = adapter
        binding.list.addItemDecoration(CountryDividerDecoration(requireContext()))
        binding.searchInput.addTextChangedListener(CountrySearchWatcher(this))
        binding.icon.setOnClickListener { binding.searchInput.setText("") }
        binding.toolbar?.btnNavigationBack?.setOnClickListener {
            // DispatchClickListener's case 13 (that listener waits for the other screens it serves)
            adobeAnalyticsInterface.trackAction("back_button_click", null)
            NavHostFragment.findNavController(this).navigateUp()
        }
        adobeAnalyticsInterface.trackScreen("Country Selection Screen")
    }

    /** Hands each value a LiveData emits to one of the screen's handlers. */
    class CallbackObserver(private val function: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
