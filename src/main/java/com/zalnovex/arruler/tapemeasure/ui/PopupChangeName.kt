/*
 * Shows a rename dialog for a file and passes the name typed in the field to the
 * ChangeNameCallback on every edit, so the caller can preview it live. The file path and starting
 * name arrive in the fragment arguments and are read in initView. OK closes the dialog only when
 * the name is non-blank and, if it differs from the file's base name, no "<name>.jpg" already
 * exists beside the file. Tapping the root instead reports the starting name back, then closes.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.databinding.PopupChangeNameBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import java.io.File

class PopupChangeName : DialogFragmentBase() {
    private lateinit var binding: PopupChangeNameBinding
    /**
     * Path of the file being renamed; only its parent directory and base name are used.
     */
    private var filePath = ""
    private var originalFileName = ""
    /**
     * Name shown when the dialog opened; tapping the root or the clear button sends it back to the
     * callback.
     */
    private var currentName = ""
    var mCallback: ChangeNameCallback? = null

    fun setCallback(callback: ChangeNameCallback) {
        mCallback = callback
    }

    private fun handleClick() {
        binding.root.setOnClickListener {
            MyUtils.hideSoftInput(binding.root)
            MyUtils.hideNavigationBar(requireActivity())
            // Sends back the starting name rather than the typed text, so this tap acts as a
            // cancel.
            mCallback?.updateName(currentName)
            dismissAllowingStateLoss()
        }
        binding.btnDeleteText.setOnClickListener {
            // This fires the text watcher at once, which sends "" to the callback before the next
            // line sends the starting name.
            binding.edtName.setText("")
            mCallback?.updateName(currentName)
            binding.btnDeleteText.visibility = View.GONE
        }
        binding.btnOk.setOnClickListener {
            val newName = binding.edtName.text.toString()
            // A blank name is refused in place; the dialog stays open with the field focused and
            // selected.
            if(newName==""){
                binding.tvNoti.visibility = View.VISIBLE
                binding.tvNoti.text = getString(R.string.name_cannot_be_blank)
                binding.edtName.requestFocus()
                binding.edtName.selectAll()
            }else{
                // The duplicate check runs only for a changed name. For "/pics/a.jpg" and a typed
                // "b", it tests "/pics/b.jpg". Typing "a" skips the check.
                if (originalFileName!= newName) {
                    val checkNewFileName = File(File(filePath).parentFile,"$newName.jpg").exists()
                    if (checkNewFileName){
                        binding.tvNoti.visibility = View.VISIBLE
                        binding.tvNoti.text = String.format(getString(R.string.file_s_exist), newName)
                        binding.edtName.requestFocus()
                        binding.edtName.selectAll()
                    }else{
                        mCallback?.updateName(newName)
                        MyUtils.hideNavigationBar(requireActivity())
                        dismissAllowingStateLoss()
                    }
                }else{
                    mCallback?.updateName(newName)
                    MyUtils.hideNavigationBar(requireActivity())
                    dismissAllowingStateLoss()
                }
            }
        }
        // Added after initView has set the starting text, so that text does not reach the
        // callback; every later edit does.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString()==""){
                    binding.btnDeleteText.visibility = View.GONE
                }else{
                    binding.btnDeleteText.visibility = View.VISIBLE
                    binding.tvNoti.visibility = View.GONE
                }
                mCallback?.updateName(s.toString())
            }
        })
    }
    /**
     * Fills the field from arguments and puts the cursor after the last character. With no
     * arguments, the fields stay empty strings.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        arguments?.let {
            filePath = it.getString("KEY_PATH_FILE").toString()
            currentName = it.getString("KEY_CURRENT_NAME").toString()
            originalFileName = File(filePath).nameWithoutExtension
            binding.edtName.setText(currentName)
            binding.edtName.requestFocus()
            binding.edtName.setSelection(currentName.length)
        }
    }
    override fun clickBackSystem() {
        dismissAllowingStateLoss()
    }
    override fun updateUI() {

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PopupChangeNameBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onStart() {
        super.onStart()
        try {
            // Touching outside does not close the dialog; closing happens through the buttons, the
            // root tap or the back key.
            if (dialog != null) dialog?.setCanceledOnTouchOutside(false)
        } catch (exception: Exception) {
            handleException(exception)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        // initView must run before handleClick, or setting the starting text would already call
        // the callback.
        initView()
        handleClick()
    }

    companion object {
        fun newInstance(): PopupChangeName {
            return PopupChangeName()
        }
    }

    interface ChangeNameCallback {
        fun updateName(newName: String)
    }
}
