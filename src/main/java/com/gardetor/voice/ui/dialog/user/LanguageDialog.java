/*
 * Lists the speech languages from ConfigUtil, flags the one saved under "LANGUAGE" in the
 * "SETTING" MMKV store, and lets the user pick another. loadSelectedLanguage sets selectedIndex,
 * which the click handler later uses to find the row to unflag. A click moves the flag, closes the
 * popup, saves the chosen Language and passes it to languageCallback.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import app.adapter.LanguageAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpacingDecoration;

import androidx.annotation.NonNull;

import aop.SingleClick;

public class LanguageDialog extends BasePopupWindow {

    /**
     * Starts at 0, so when nothing is saved or no saved tag matches, the first language is the one
     * flagged.
     */
    public int selectedIndex;
    public List<CommonConfigApi.Language> languages;

    public Utils.Consumer<CommonConfigApi.Language> languageCallback;

    public LanguageDialog(Context context) {
        super(context);
        languages = ConfigUtil.getInstance().getSpkLanguageList();
        setContentView(R.layout.dialog_language);
        RecyclerView lanRcv = findViewById(R.id.rcvLanguage);
        LanguageAdapter lanAdapter = new LanguageAdapter();
        lanRcv.setAdapter(lanAdapter);
        lanRcv.addItemDecoration(new SpacingDecoration(0, ConvertUtils.dp2px(20.0f)));
        // Sets the selected flag on the list objects before the list is passed to lanAdapter.setList.
        loadSelectedLanguage();
        lanAdapter.setList(languages);
        lanAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With selectedIndex 0 and a click at position 2, row 0 loses its flag, row 2
                // gains it and both rows are redrawn.
                lanAdapter.getItem(selectedIndex).setSelected(false);
                lanAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                CommonConfigApi.Language model = lanAdapter.getItem(position);
                model.setSelected(true);
                lanAdapter.notifyItemChanged(selectedIndex);
                dismiss();
                // encode stores the Language as a Parcelable, the same form decodeParcelable reads
                // back in loadSelectedLanguage.
                MMKV.mmkvWithID("SETTING").encode("LANGUAGE", model);
                if (languageCallback != null) {
                    languageCallback.accept(model);
                }
            }
        });
    }

    /**
     * 加载已经选择的语言
     */
    public final void loadSelectedLanguage() {
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        if (language != null) {
            for (int i = 0; i < languages.size(); i++) {
                CommonConfigApi.Language model = languages.get(i);
                // Matching by tag lets a saved Language find its entry in a freshly loaded list;
                // the saved tag must not be null because equals is called on it.
                if (language.getTag().equals(model.getTag())) {
                    selectedIndex=i;
                    break;
                }
            }
        }
        // Needs a non-empty list, since get(selectedIndex) throws on an empty one.
        languages.get(selectedIndex).setSelected(true);
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public LanguageDialog setLanguageCallback(Utils.Consumer<CommonConfigApi.Language> languageCallback) {
        this.languageCallback = languageCallback;
        return this;
    }
}
