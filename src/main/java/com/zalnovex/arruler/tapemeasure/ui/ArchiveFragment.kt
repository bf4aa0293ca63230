/*
 * Lists saved measurement projects found as files under the app's ARRuler folder, and offers
 * quick-measure tool buttons plus a native ad when the list is empty. After the view is inflated,
 * onViewCreated sets initial visibility and the adapter, wires the tool buttons, then runs
 * loadData. loadData rebuilds the shared data list and pushes it into the adapter. Tool clicks go
 * through clickTools, which either launches ArRulerActivity or shows a trial popup. The popup
 * later reads the remembered selectTool index.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.adapter.SearchProjectAdapter
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.FragmentArchive2Binding
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.model.ProjectModel
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.SingleClick
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ArchiveFragment : Fragment() {
    private var mAdapter: SearchProjectAdapter? = null
    private lateinit var binding: FragmentArchive2Binding
    /**
     * Nullable, but only ever assigned non-null lists here. loadData replaces it with a fresh list
     * on each scan and hands that list to the adapter.
     */
    private var data: ArrayList<ProjectModel>? = ArrayList()
    /**
     * Kept so that onDestroyView can destroy the ad that showAds obtained; it stays null when no
     * ad was requested.
     */
    private var currentNativeAd: TemplateNativeView? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentArchive2Binding.inflate(
            inflater,
            container,
            false
        );


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentNativeAd?.destroyNativeAd()
    }


    /**
     * Each quick button logs its analytics event, then calls clickTools with a fixed index: 0, 4
     * or 8. The more button passes -1, which opens the activity without choosing a mode.
     */
    private fun controllerView() {
        binding.quickMeasure.quickLineHeight.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                FirebaseHelper.getInstance(requireContext())
                    .logEventToFirebase("android_click_quick_line")
                clickTools(0)
            }
        })

        binding.quickMeasure.quickRectangle.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                FirebaseHelper.getInstance(requireContext())
                    .logEventToFirebase("android_click_quick_rectangle")
                clickTools(4)
            }
        })

        binding.quickMeasure.quickCylinder.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                FirebaseHelper.getInstance(requireContext())
                    .logEventToFirebase("android_click_quick_cylinder")
                clickTools(8)
            }
        })

        binding.quickMeasure.quickMore.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                FirebaseHelper.getInstance(requireContext())
                    .logEventToFirebase("android_click_quick_more")
                clickTools(-1)
            }
        })
    }


    @SuppressLint("SuspiciousIndentation")
    fun clickTools(tool: Int) {
        if (tool == -1) {
            selectTools(-1)
            return
        }

        // Without tools there is nothing to index, so non-negative clicks do nothing until the
        // list is filled.
        if (Constants.Static.listTools.isEmpty()) return

        // Stored in a field because the popup's clickTry callback runs later and reads this same
        // index.
        selectTool = tool

        if (!Constants.Static.listTools[selectTool].free && !Constants.Static.listTools[selectTool].showAd) {
            // A trial is granted only when none is recorded; a tryTime already above zero is left
            // unchanged.
            if (!Constants.Static.listTools[selectTool].free && Constants.Static.listTools[selectTool].tryTime == 0) {
                Constants.Static.listTools[selectTool].tryTime = 1
            }
            showPopupTryTool()
        } else {
            selectTools(selectTool)
        }

    }

    /**
     * If the ARRuler folder is missing, data keeps its previous contents and only the UI refresh
     * below runs. The host activity must be a HomeActivity, or the casts below throw.
     */
    fun loadData() {
        val file = File(requireContext().filesDir, "ARRuler")
        if (file.exists() && file.isDirectory) {
            data?.clear()
            data = ArrayList()

            val listFile = file.listFiles()
            if (listFile != null && listFile.isNotEmpty()) {
                // Sets the process-wide default locale to the app language so that the day and
                // month names in the date pattern below use it. Every later Locale.getDefault
                // caller is affected too.
                Locale.setDefault(Locale(Constants.Static.CURRENT_LANG))
                for (f in listFile) {
                    // Integer division truncates, so 40959 bytes gives 39 and the file is deleted,
                    // while 40960 bytes gives 40 and the file is kept. Deletion is permanent, and
                    // failures are ignored.
                    if (f.length() / 1024 < 40) { // drop files under 40 KB
                        try {
                            f.delete()
                        } catch (e: Exception) {
                        }
                    } else {
                        // One timestamp feeds both the displayed text and the raw milliseconds
                        // stored in the model.
                        val date = Date(f.lastModified())
                        val formattedDate = SimpleDateFormat(
                            "EEE, dd MMM yyyy  HH:mm",
                            Locale.getDefault()
                        ).format(date)
                        data?.add(
                            ProjectModel(
                                f.nameWithoutExtension,
                                f.absolutePath,
                                formattedDate,
                                0,
                                date.time
                            )
                        )
                    }

                }

                // Copies the entries into a new list in the comparator's order.
                data = ArrayList(data!!.sortedWith(ArchiveFragmentLoadDataInlinedSortedByDescendingClosure()));
            }

        }

        // On the first run the adapter already exists, because initialView created it before
        // loadData.
        if (data != null && mAdapter != null) {
            mAdapter!!.updateData(data!!)
        }


        // In the empty state the activity shows its add-project prompt and the placeholder
        // replaces the list. An ad is requested only in this branch.
        if (data?.isEmpty() == true) {
            (requireActivity() as HomeActivity).showAddProjectHome(true)

            binding.showNoProject.visibility = View.VISIBLE
            binding.adView.visibility = View.GONE
            showAds()

            binding.tvProject.visibility = View.GONE
            binding.rcProjectList.visibility = View.GONE
        } else {
            (requireActivity() as HomeActivity).showAddProjectHome(false)

            binding.adView.visibility = View.GONE
            binding.showNoProject.visibility = View.GONE

            binding.tvProject.visibility = View.VISIBLE
            binding.rcProjectList.visibility = View.VISIBLE

            if (mAdapter == null) {
                mAdapter = SearchProjectAdapter(requireContext(), data!!)
            } else {
                // When the adapter already exists, plain clicks open the image in HomeActivity and
                // delete clicks ask for confirmation first.
                mAdapter!!.setAdapterListener(object : SearchProjectAdapter.SearchAdapterCallback {
                    override fun onClick(path: String, delete: Boolean) {
                        if (!delete) {
                            (activity as HomeActivity).showImage(path)
                        } else {
                            showPopupConfirmDelete(path)
                        }
                    }
                })
            }

            binding.rcProjectList.adapter = mAdapter
        }

    }

    /**
     * Hides the ad slot first. It returns early for pro users, a non-empty list, the
     * android_native_home remote flag being off, or no consent. Otherwise CSCAds fills adView, and
     * its current ad is saved for cleanup.
     */
    private fun showAds() {
        binding.adView.visibility = View.GONE
        if (SPF.isProApp(requireContext())){
            binding.adView.visibility = View.GONE
            return
        }
        if (data?.isEmpty() != true || !RemoteConfigs.getInstance()
                .turnOn("android_native_home") || !Constants.Static.isAcceptConsent
        ) {
            binding.adView.visibility = View.GONE
            return
        }
        CSCAds.getInstance(requireContext()).showNativeAd(requireContext(), binding.adView)
        currentNativeAd = CSCAds.getInstance(requireContext()).currentNativeAd
    }

    var selectTool = 0

    /**
     * A negative tool sends action quickMore. Otherwise the mode is written into the global
     * RenderConfig.mCurrentModeMeasure, not into an intent extra, and the action is quickMeasure.
     */
    private fun selectTools(tool: Int) {
        val intent = Intent(requireContext(), ArRulerActivity::class.java)
        intent.action = "quickMore"

        if (tool >= 0) {
            RenderConfig.mCurrentModeMeasure = tool
            intent.action = "quickMeasure"
        }

        startActivity(intent)
    }

    /**
     * Buy opens subscriptions. Try launches only if the selected tool still has tryTime above
     * zero. Close does nothing.
     */
    private fun showPopupTryTool() {
        val popupTryTool = PopupTryTool.newInstance()
        popupTryTool.setCallback(object : PopupTryTool.TryToolCallback {
            override fun clickBuy() {
                MyUtils.gotoSubscriptions(requireContext())
            }

            override fun clickTry() {
                if (Constants.Static.listTools[selectTool].tryTime > 0) {
                    selectTools(selectTool)
                }
            }

            override fun clickClose() {
            }

        })

        // The isAdded check avoids showing the same instance twice. Exceptions from show, such as
        // after the state is saved, are swallowed, so the popup silently does not appear.
        try {
            if (!popupTryTool.isAdded) {
                popupTryTool.show(requireActivity().supportFragmentManager, "")
            }
        } catch (ex: java.lang.Exception) {
        }

    }

    private fun deleteFile(pathFile: String) {
        val file = File(pathFile)
        try {
            // A missing file gives the failure toast, the same as a failed delete. Success needs
            // both exists and delete to return true.
            if (file.exists() && file.delete()) {
                Toast.makeText(
                    requireContext(),
                    String.format(
                        getString(R.string.file_s_deleted),
                        file.nameWithoutExtension
                    ), Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    requireContext(), String.format(
                        getString(R.string.cant_delete_the_s), file.nameWithoutExtension
                    ), Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(
                requireContext(), String.format(
                    getString(R.string.cant_delete_the_s), file.nameWithoutExtension
                ), Toast.LENGTH_LONG
            ).show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Toast.makeText(
                requireContext(), String.format(
                    getString(R.string.cant_delete_the_s), file.nameWithoutExtension
                ), Toast.LENGTH_LONG
            ).show()
        }

    }

    private fun showPopupConfirmDelete(path: String) {

        val deleteDialog = PopupConfirmDelete.newInstance(object :
            PopupConfirmDelete.ConfirmDeleteCallback {
            // The list is not refreshed here; refreshing is left to HomeActivity.reloadData, and
            // happens only when the host is a HomeActivity.
            override fun onConfirm() {
                deleteFile(path)
                if (activity is HomeActivity) {
                    (activity as HomeActivity).reloadData()
                }
            }

        })

        try {
            if (!deleteDialog.isAdded) {
                deleteDialog.show(requireActivity().supportFragmentManager, "")
            }
        } catch (ex: java.lang.Exception) {
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        controllerView()
        // lifecycleScope runs on the main dispatcher and is cancelled with the fragment. loadData
        // has no suspension points, so the file scan runs on the main thread.
        lifecycleScope.launch {
            loadData()
        }
    }

    /**
     * Delegates to the adapter's Filter, and does nothing before the adapter exists.
     */
    fun onSearching(query: String) {
        mAdapter?.filter?.filter(query)
    }

    private fun initialView() {
        // When the fragment is first created, data is empty, so the placeholder shows until
        // loadData fills the list. A recreated view reuses the data and adapter kept on this
        // instance.
        if (data?.isEmpty() == true) {
            binding.showNoProject.visibility = View.VISIBLE
            binding.adView.visibility = View.GONE
            binding.tvProject.visibility = View.GONE
            binding.rcProjectList.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE
            binding.showNoProject.visibility = View.GONE

            binding.tvProject.visibility = View.VISIBLE
            binding.rcProjectList.visibility = View.VISIBLE
        }

        if (mAdapter == null) {
            mAdapter = SearchProjectAdapter(requireContext(), data!!)
        } else {
            mAdapter!!.setAdapterListener(object : SearchProjectAdapter.SearchAdapterCallback {
                override fun onClick(path: String, delete: Boolean) {
                    if (!delete) {
                        (activity as HomeActivity).showImage(path)
                    } else {
                        showPopupConfirmDelete(path)
                    }
                }
            })
        }

        binding.rcProjectList.adapter = mAdapter
        // The layout manager is set only here, so loadData can swap adapters without touching it.
        binding.rcProjectList.layoutManager = LinearLayoutManager(requireContext())

        if (arguments != null) {
            // When the argument is true, the top spacer is hidden.
            val addFragment = requireArguments().getBoolean("KEY_ADD_FRAGMENT")
            if (addFragment) {
                binding.spaceTop2.visibility = View.GONE
            }
        }

    }

    fun updatePremium() {
        // Guarded so that it does nothing while the fragment is detached or the activity is
        // finishing; it then shows the pro badge on the rectangle button only for non-pro users.
        if (isAdded && !requireActivity().isFinishing) {
            if (SPF.isProApp(requireContext())) {
                binding.quickMeasure.showProRectangle.visibility = View.GONE
            } else {
                binding.quickMeasure.showProRectangle.visibility = View.VISIBLE
            }
        }
    }

}
