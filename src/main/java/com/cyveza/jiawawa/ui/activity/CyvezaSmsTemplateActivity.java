/*
 * Screen that lists SMS templates for choosing and returns to its caller when save is pressed.
 * initData reads the cached template JSON from PreferenceStore and parses it with Gson. When
 * nothing is cached, it builds the list from the string array resource instead. The list then goes
 * to SmsTemplateAdapter, and row taps are handled by SmsTemplateItemClickListener. Save and the
 * toolbar's navigation button share one click handler.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.SmsTemplateAdapter;
import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *   短信模板修改界面
 */
public class CyvezaSmsTemplateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_template)
    Toolbar  mToolbar;
    @Bind(R.id.template_save)
    TextView mTemplateSave;
    @Bind(R.id.lv_template_list)
    ListView mTempleteList;

    String selectedContent;

    /**
     * This initial list is replaced in initData by the list parsed from the cached JSON, or by the
     * app's own templates when none is cached.
     */
    ArrayList<SmsTemplateEntity> templates = new SmsTemplateList(this);

    private void initData(){
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // The navigation button's id is not template_save, so its clicks fall to the default
        // branch of onClick and act like Back.
        mToolbar.setNavigationOnClickListener(this);

        /**获取模板缓存**/
        String templeteJson = PreferenceStore.getInstance().getTemplateList();
        // Gson needs the full generic type to build SmsTemplateEntity elements. For a null or
        // empty string fromJson returns null: nothing is stored until a row is tapped, and until
        // then the app's own templates are listed, none in use.
        Type type = new SmsTemplateListToken(this).getType();
        Gson gson = new Gson();
        // A string that is not valid JSON for this type makes fromJson throw JsonSyntaxException,
        // and nothing here catches it.
        templates = gson.fromJson(templeteJson, type);
        if (templates == null) {
            templates = new SmsTemplateList(this);
            // Each array string becomes one entity with only its content set, kept in array order.
            for (String content : getResources().getStringArray(R.array.sms_templates)) {
                SmsTemplateEntity template = new SmsTemplateEntity();
                template.setContent(content);
                templates.add(template);
            }
        }

        mTemplateSave.setOnClickListener(this);

        setupTemplateList(templates);

    }


    /**
     * Replaces any earlier adapter and row listener on the list view.
     */
    private void setupTemplateList(List<SmsTemplateEntity> templates){
        SmsTemplateAdapter adapter = new SmsTemplateAdapter(this, templates);
        mTempleteList.setAdapter(adapter);
        mTempleteList.setOnItemClickListener(new SmsTemplateItemClickListener(this));
    }



    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_sms_templete;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }



    /**
     * savedInstanceState is ignored, so the list is rebuilt from storage or resources each time.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    /**
     * Does nothing when the input method reports it is not active. Otherwise it asks the input
     * method to hide the keyboard for the given view's window.
     */
    public void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.template_save:
                // Result code 2000 goes back with no data Intent, so the caller receives only the
                // code.
                setResult(2000);
                finish();
                break;
            default:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
