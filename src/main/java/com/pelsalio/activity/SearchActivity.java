/*
 * Looks up users by a digits-only platform id and lists the matches. A query comes either from the
 * search box's action or from a SEARCH_TEXT extra given at launch, which is also put into the box.
 * Both pass through isNumeric before getUserInfo sends them to AccountDataManager.search. Results
 * replace the list only when the server returns a non-empty list; every other outcome shows a
 * toast.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.SearchLayoutBinding;
import com.pelsalio.adapter.SearchItemAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.SpacesItemDecoration;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity {
    /**
     * Intent extra key for a query that is shown and run as soon as the screen opens.
     */
    public final static String SEARCH_TEXT = "searchText";
    
    private SearchLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    private SearchItemAdapter adapter;

    private void initView() {
        binding.searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String keyword) {
                // Non-numeric input shows a hint toast and is not sent, and the old results stay
                // in the list.
                if (isNumeric(keyword)) {
                    getUserInfo(keyword);
                } else {
                    ToolUtils.showToast(SearchActivity.this, "请输入平台id");
                }
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, dp2px(13)));
        adapter = new SearchItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Any exception while reading the extra or starting the search is swallowed, so the screen
        // still opens with an empty list.
        try {
            String searchText = getIntent().getStringExtra(SEARCH_TEXT);
            // The empty check comes first, so an empty extra neither fills the box nor starts a
            // search.
            if (!TextUtils.isEmpty(searchText)) {
                binding.searchView.setSearchText(searchText);
                if (isNumeric(searchText)) {
                    getUserInfo(searchText);
                } else {
                    ToolUtils.showToast(SearchActivity.this, "请输入平台id");
                }
            }
        } catch (Exception e) {

        }
    }

    private void getUserInfo(String token) {
        AccountDataManager.getInstance().search(token,
                new OnSuccessAndFaultSub<BaseResponse<List<UserSpaceBean>>>(new OnSuccessAndFaultListener<BaseResponse<List<UserSpaceBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserSpaceBean>> user) {
                        // A 200 response with a null or empty list counts as no match. Only a
                        // non-empty list replaces the rows; otherwise the earlier results stay.
                        if (user.getCode() == 200 && user.getData() != null && user.getData().size() != 0) {
                            adapter.setDataSource(user.getData());
                        } else {
                            ToolUtils.showToast(SearchActivity.this, "查询无果,请输入正确的平台id");
                        }
                    }

                    @Override
                    public void onFault(String msg) {
                        // A fault toasts the message passed to onFault as it is.
                        ToolUtils.showToast(SearchActivity.this, msg);
                    }
                }));
    }


    /**
     * Checks that the whole string is ASCII digits, because matches() needs a full match. For
     * example, 12345 passes and 12a fails. An empty string also passes, because * allows zero
     * digits.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*"); //正则表达式
        Matcher isNum = pattern.matcher(str); //matcher是全匹配
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
