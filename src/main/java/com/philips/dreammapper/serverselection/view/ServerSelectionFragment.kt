/*
 * Lets the user choose a gateway server, a country and an environment from three linked spinners,
 * showing the chosen URLs or, for the custom environment, two input fields. The fragment is the
 * selection listener for every spinner and tells them apart by the view id of the spinner that
 * fired. Picking a country rebuilds the environment spinner's adapter, and picking an environment
 * then decides which labels or inputs are visible. The submit button passes the whole fragment to
 * submitServerSelection.
 */
package com.philips.dreammapper.serverselection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.philips.dreammapper.serverselection.viewmodel.ServerSelectionViewModel
import com.philips.sleepmapper.root.R
import app.config.Country
import app.config.Environment
import app.config.GatewayServer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ServerSelectionBinding
import java.util.Objects
import app.ui.CustomDebugServerAdapter
import app.ui.submitServerSelection

@AndroidEntryPoint
class ServerSelectionFragment : Hilt_ServerSelectionFragment(), AdapterView.OnItemSelectedListener {

    val viewModel: ServerSelectionViewModel by viewModels()
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ServerSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // manager.
        binding = ServerSelectionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items appear in enum declaration order; thirdSpinner gets no adapter here, only after a
        // country is selected.
        binding.secondSpinner.adapter =
            CustomDebugServerAdapter(binding.root.context, Country.values().asList())
        binding.secondSpinner.onItemSelectedListener = this

        binding.firstSpinner.adapter =
            CustomDebugServerAdapter(binding.root.context, GatewayServer.values().asList())
        binding.firstSpinner.onItemSelectedListener = this

        binding.submitButton.setOnClickListener { submitServerSelection(this) }
    }

    /**
     * The country id rebuilds the environment list, the server id shows that server's URL, and
     * every other spinner is treated as the environment spinner, so it must hold Environment items
     * for the cast to succeed.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent == null) return
        when (parent.id) {
            R.id.spinner_country_list -> {
                val country = parent.selectedItem as Country
                Objects.requireNonNull(viewModel)
                // Environments of the selected country's region, followed by the custom entry
                val region = country.region
                // For a region with two QA environments and one dev environment this gives five
                // entries: production, QA 1, QA 2, dev, then CUSTOM, which is always last.
                val environments = ArrayList<Environment>()
                environments.add(region.environment)
                environments.addAll(region.qaEnvironments)
                environments.addAll(region.devEnvironments)
                environments.add(Environment.CUSTOM)
                binding.thirdSpinner.adapter =
                    CustomDebugServerAdapter(binding.root.context, environments)
                binding.thirdSpinner.onItemSelectedListener = this
            }

            R.id.co_server_list -> {
                val server = parent.selectedItem as GatewayServer
                binding.titleLabel.text = server.url
            }

            else -> {
                // CUSTOM hides both URL labels and shows the two inputs; any other environment
                // does the reverse and fills the labels with its services and web URLs.
                if (parent.selectedItem as Environment == Environment.CUSTOM) {
                    binding.subtitleLabel.visibility = View.GONE
                    binding.firstInput.visibility = View.VISIBLE
                    binding.footerLabel.visibility = View.GONE
                    binding.secondInput.visibility = View.VISIBLE
                } else {
                    binding.firstInput.visibility = View.GONE
                    binding.subtitleLabel.visibility = View.VISIBLE
                    binding.subtitleLabel.text = (parent.selectedItem as Environment).servicesUrl
                    binding.footerLabel.visibility = View.VISIBLE
                    binding.footerLabel.text = (parent.selectedItem as Environment).webUrl
                    binding.secondInput.visibility = View.GONE
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = TODO("Not yet implemented")

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
