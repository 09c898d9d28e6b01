/*
 * Edits the signed-in user's company profile and posts it back to the server. On creation it loads
 * the region tree into three parallel picker lists and the product menu into menuBeanList with one
 * commit bucket per top channel, each taken from local storage when cached and fetched otherwise;
 * it also fetches the current company record to fill the form and preselect the type, nature and
 * products. Bottom dialogs and the address picker write the chosen codes into the country,
 * province, city, cortype, nature and comtype1 fields and into the buckets in comPanyTypeCommits1.
 * The save button runs isCommit and then companyCommit, which joins the bucket contents into one
 * comma-separated series and posts the form with a bearer token. When the server returns retCode
 * 96004 or 96003 to either request, getLogin logs in again and then repeats the load or the save.
 */
package com.garsario.mainapp.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CompayInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.adapter.MineCompanyEditNatureAdapter;
import com.garsario.mainapp.mine.adapter.MineCompanyEditProductAdapter;
import com.garsario.mainapp.mine.adapter.MineCompanyEditTypeAdapter;
import com.garsario.mainapp.mine.bean.ComPanyMenu;
import com.garsario.mainapp.mine.bean.ComPanyTypeCommit;
import com.garsario.mainapp.mine.bean.CompanyNature;
import com.garsario.mainapp.mine.bean.CompanyType;
import com.garsario.mainapp.mine.bean.MineAdress;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The region fetch, the menu fetch and the company fetch all start from initView without waiting
 * on each other, so their callbacks can land in any order. The shared lists below are written so
 * that the menu callback and showCompany each rebuild the product buckets from whatever the other
 * has already stored.
 */
public class MineCompanyEditActivity extends BaseActivity {
    private String TAG = "MineCompanyEditActivity";


    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarright)
    TextView titleBarright;
    @BindView(R.id.mine_company_ecompanyname)
    TextView mineCompanyEcompanyname;
    @BindView(R.id.mine_company_econtact)
    EditText mineCompanyEcontact;
    @BindView(R.id.mine_company_emobilephone)
    EditText mineCompanyEmobilephone;
    @BindView(R.id.mine_company_etelphone)
    EditText mineCompanyEtelphone;
    @BindView(R.id.mine_company_efax)
    EditText mineCompanyEfax;
    @BindView(R.id.mine_company_eemail)
    EditText mineCompanyEemail;
    @BindView(R.id.mine_company_ecompanytype)
    TextView mineCompanyEcompanytype;
    @BindView(R.id.mine_company_eintroduction)
    TextView mineCompanyEintroduction;
    @BindView(R.id.mine_company_eadress)
    TextView mineCompanyEadress;
    @BindView(R.id.mine_company_enature)
    TextView mineCompanyEnature;
    @BindView(R.id.mine_company_eproduct)
    TextView mineCompanyEproduct;
    @BindView(R.id.mine_company_edetailadress)
    EditText mineCompanyEdetailadress;
    @BindView(R.id.mine_company_edetailadress_provice)
    EditText mineCompanyEdetailadressProvice;
    @BindView(R.id.mine_company_edetailadress_city)
    EditText mineCompanyEdetailadressCity;
    @BindView(R.id.mine_company_rnecompanytype)
    RelativeLayout mineCompanyRnecompanytype;
    @BindView(R.id.mine_company_rneadress)
    RelativeLayout mineCompanyRneadress;
    @BindView(R.id.mine_company_rnenature)
    RelativeLayout mineCompanyRnenature;
    @BindView(R.id.mine_company_rneproduct)
    RelativeLayout mineCompanyRneproduct;

    @BindView(R.id.liner_adress)
    LinearLayout linerAdress;


    /**
     * Holds the region value code taken from the region data (compared against "CHN"), not the
     * display name. It is also what the address row shows for any country other than "CHN".
     */
    private String country = "";
    /**
     * Holds the province name chosen in the picker or sent by the server. It is left empty for a
     * country other than "CHN", in which case companyCommit uses the typed province instead.
     */
    private String province = "";
    /**
     * Holds the city value code when both province and city were picked, or the picked city name
     * otherwise. For a country other than "CHN" it is emptied so that the typed city is sent.
     */
    private String city = "";
    /**
     * Nature value code such as "Private", set from the company record or from the nature dialog.
     * It is sent as corproperty, and an empty value blocks saving.
     */
    private String nature = "";

    private MineCompanyEditTypeAdapter typeAdapter;
    private MineCompanyEditNatureAdapter natureAdapter;

    private MineCompanyEditProductAdapter productAdapter;


    /**
     * Introduction text sent on save. It is filled from the company record and replaced by the
     * editor activity's result in onActivityResult.
     */
    private String comapnyIntroduction = "";
    /**
     * Company type value code such as "Manufactory". It is set by showCompany or by the type
     * dialog's OK button, and isCommit rejects an empty value.
     */
    private String cortype = "";

    private List<CompanyType> typeList;
    private List<CompanyNature> natureList;

    /**
     * Working set of product codes while the product dialog is open. It is reset from comtype1
     * each time the dialog opens and is toggled by item taps.
     */
    private List<String> comtype;
    /**
     * Confirmed product codes. They are seeded once from the company record and replaced when the
     * product dialog's OK button is pressed; isCommit needs at least one code here.
     */
    private List<String> comtype1;
    /**
     * Built only inside companyCommit: for each bucket that has picks, the bucket's name followed
     * by its codes, with duplicates removed.
     */
    private List<String> comtype2;

    /**
     * One bucket per top menu channel, named by that channel's code and kept in menu order, so
     * bucket i lines up with menuBeanList index i.
     */
    private List<ComPanyTypeCommit> comPanyTypeCommits;

    /**
     * Holds the same bucket objects as comPanyTypeCommits, because addAll copies references. The
     * codes matched under top channel i are added to bucket i's list.
     */
    private List<ComPanyTypeCommit> comPanyTypeCommits1;
    /**
     * Top channels of the product menu. Each channel's sub-channel list gets a copy of the channel
     * itself at index 0, so the top-level code can be picked as a product too.
     */
    private List<ComPanyMenu.DataBean.TopMenuBean> menuBeanList;


    /**
     * Parallel picker data: options1Items.get(i) is a country name, options2Items.get(i) holds
     * that country's province names, and options3Items.get(i).get(j) holds the city names of
     * province j.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parsed region data. It stays null until the cache or the fetch succeeds, and while it is
     * null taps on the address row are ignored.
     */
    private MineAdress info;

    /**
     * Set when getLogin falls back to the login screen, so that onResume reloads the company
     * record once the user comes back.
     */
    private boolean islogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecompany_edit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title bar shows the page title and turns its right-hand text into the save button,
        // which onViewClicked routes to isCommit.
        titleBarName.setText("我的企业");
        titleBarright.setText("保存");
        comtype = new ArrayList<>();
        comtype1 = new ArrayList<>();
        comtype2 = new ArrayList<>();

        productAdapter = new MineCompanyEditProductAdapter(getApplicationContext());

        // The introduction row stays disabled until showCompany has loaded the current text, so
        // the editor is never opened with an empty introduction.
        mineCompanyEintroduction.setEnabled(false);
        // The rows for a typed province and city are only needed for countries other than "CHN".
        // They stay hidden until such a country is loaded or picked.
        linerAdress.setVisibility(View.GONE);
        // Region JSON cached under "mine_adress" is parsed directly. Without it, httpAdress
        // fetches the data, stores it under the same key and fills the picker lists in its
        // callback.
        if (!TextUtils.isEmpty(KVUtils.get().getString("mine_adress"))) {
            info = MineAdress.fromJson(KVUtils.get().getString("mine_adress"));
            initJsonData(info);
        } else {
            httpAdress();
        }
        // initData runs synchronously before the company request starts, so typeAdapter and
        // natureAdapter already exist when showCompany tries to preselect entries in them.
        initData();

        // If this callback runs before the menu has loaded, menuBeanList is still empty and the
        // buckets stay unfilled. getMenu's callback then matches comtype1, which showCompany has
        // seeded, against the menu.
        getCompanyInfo();

    }

    /**
     * Each CompanyType and CompanyNature entry takes a display name, the value code exchanged with
     * the server and an initial unselected flag.
     */
    private void initData() {

        typeList = new ArrayList<>();
        typeList.add(new CompanyType("未知类型", "Unknown", false));
        typeList.add(new CompanyType("生产厂家", "Manufactory", false));
        typeList.add(new CompanyType("普通贸易商", "CommonTrade", false));
        typeList.add(new CompanyType("采购商", "Buyer", false));
        typeList.add(new CompanyType("进出口贸易商", "ImportAndExportTrader", false));
        typeList.add(new CompanyType("行业服务提供商", "IndustryServiceProvider", false));

        typeAdapter = new MineCompanyEditTypeAdapter(getApplicationContext(), typeList);


        natureList = new ArrayList<>();
        natureList.add(new CompanyNature("股份制企业", "JointStock", false));
        natureList.add(new CompanyNature("国有企业", "StateOwned", false));
        natureList.add(new CompanyNature("民营企业", "Private", false));
        natureList.add(new CompanyNature("中外合资合作企业", "SinoForiegn", false));
        natureList.add(new CompanyNature("外商独资企业", "ForeignOwned", false));
        natureList.add(new CompanyNature("外企驻华机构", "ForeignAgency", false));
        natureAdapter = new MineCompanyEditNatureAdapter(getApplicationContext(), natureList);


        menuBeanList = new ArrayList<>();
        comPanyTypeCommits = new ArrayList<>();
        comPanyTypeCommits1 = new ArrayList<>();

        // A missing or empty "menu" entry in SharedPreferences triggers the network load;
        // otherwise the cached JSON is parsed here. The "menutime" stamp written by getMenu is not
        // read in this method.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "") == null || SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
            getMenu();
        } else {
            Log.e(TAG, "getMenu: ");
            ComPanyMenu comPanyMenu = ComPanyMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            menuBeanList.addAll(comPanyMenu.getData().getTopMenu());
            // Example: a top channel with code A and sub-channels [a1, a2] produces the bucket A,
            // and its sub-channel list becomes [A, a1, a2] with A unselected.
            for (int i = 0; i < menuBeanList.size(); i++) {
                comPanyTypeCommits.add(new ComPanyTypeCommit(menuBeanList.get(i).getChannelCode()));
                menuBeanList.get(i).getSubChannel().add(0, new ComPanyMenu.DataBean.TopMenuBean.SubChannelBeanX(menuBeanList.get(i).getChannelCode(), menuBeanList.get(i).getChannelName(), menuBeanList.get(i).getChannelType(), menuBeanList.get(i).getLinkUrl(), false));
            }
        }


    }

    /**
     * Only a response with retCode "0" is cached and applied. On any other code, a parse failure
     * or a network error, menuBeanList stays empty and the product row ignores taps.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.garsario.com/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "getMenu: " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optString("retCode").equals("0")) {
                        // The raw body and the current second timestamp are stored, so later
                        // openings of this screen take the cached branch in initData.
                        SharedPreferencesUtil.putString(getBaseContext(), "menu", response.body());
                        SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                        ComPanyMenu comPanyMenu = ComPanyMenu.fromJson(response.body());
                        menuBeanList.addAll(comPanyMenu.getData().getTopMenu());
                        for (int i = 0; i < menuBeanList.size(); i++) {
                            comPanyTypeCommits.add(new ComPanyTypeCommit(menuBeanList.get(i).getChannelCode()));
                            menuBeanList.get(i).getSubChannel().add(0, new ComPanyMenu.DataBean.TopMenuBean.SubChannelBeanX(menuBeanList.get(i).getChannelCode(), menuBeanList.get(i).getChannelName(), menuBeanList.get(i).getChannelType(), menuBeanList.get(i).getLinkUrl(), false));
                        }
                        // The company info may have arrived first; match its codes against the menu now.
                        comPanyTypeCommits1.clear();
                        comPanyTypeCommits1.addAll(comPanyTypeCommits);
                        // Example: if comtype1 is [a1] and top channel 0 lists a1 among its
                        // sub-channels, a1 is added to bucket 0; a code that appears in no
                        // sub-channel is dropped.
                        for (int i = 0; i < menuBeanList.size(); i++) {
                            for (int j = 0; j < menuBeanList.get(i).getSubChannel().size(); j++) {
                                for (int k = 0; k < comtype1.size(); k++) {
                                    if (menuBeanList.get(i).getSubChannel().get(j).getChannelCode().equals(comtype1.get(k))) {
                                        comPanyTypeCommits1.get(i).getList().add(comtype1.get(k));
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The top-level province list in the region data is attached to the "CHN" country. Every other
     * country keeps whatever province list it already carries.
     */
    private void initJsonData(MineAdress info) {

        for (int i = 0; i < info.getCountry().size(); i++) {
            if (info.getCountry().get(i).getValue().equals("CHN")) {
                info.getCountry().get(i).setProvince(info.getProvince());
            }
        }

        // For each country the lists are built so that options2Items.get(i) and
        // options3Items.get(i) have the same length, at least one entry, matching the index
        // triples the picker hands back.
        for (int i = 0; i < info.getCountry().size(); i++) {//遍历国家
            options1Items.add(info.getCountry().get(i).getName());

            ArrayList<String> CityList = new ArrayList<>();//该国家的省份列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该国家各省份的城市列表（第三级）

            if (info.getCountry().get(i).getProvince() != null && info.getCountry().get(i).getProvince().size() > 0) {
                for (int c = 0; c < info.getCountry().get(i).getProvince().size(); c++) {//遍历该国家的所有省份
                    String CityName = info.getCountry().get(i).getProvince().get(c).getName();
                    CityList.add(CityName);

                    ArrayList<String> City_AreaList = new ArrayList<>();//该省份的所有城市列表
                    //如果无城市数据，添加空字符串，防止三个选项长度不匹配造成崩溃
                    if (info.getCountry().get(i).getProvince().get(c).getCity() != null && info.getCountry().get(i).getProvince().get(c).getCity().size() > 0) {
                        for (int d = 0; d < info.getCountry().get(i).getProvince().get(c).getCity().size(); d++) {
                            City_AreaList.add(info.getCountry().get(i).getProvince().get(c).getCity().get(d).getName());
                        }
                    } else {
                        City_AreaList.add("");
                    }
                    Province_AreaList.add(City_AreaList);
                }
            } else {
                ArrayList<String> City_AreaList = new ArrayList<>();
                CityList.add("");
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            }

            // Rows are appended rather than replaced, so initJsonData expects to run only once per
            // activity on fresh lists.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * On retCode "0" the body is cached under "mine_adress" before being parsed, so the next
     * opening of this screen skips the request. On any other code only the server's errorMsg is
     * shown and info stays null.
     */
    private void httpAdress() {
        OkGo.<String>get("https://app-api.garsario.com/getregion.ashx").tag(this).headers("User-Agent", FeolApiConstant.userAgentValue).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.optString("retCode").equals("0")) {
                        KVUtils.get().putString("mine_adress", body);
                        info = MineAdress.fromJson(body);
                        initJsonData(info);
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    /**
     * The picker is rebuilt on every tap of the address row. Its listener turns the three selected
     * indices into names and then maps the names back to codes through info.
     */
    private void showPickerView() {// 弹出地址选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String country = "";
                // Each level is read only when its list is non-empty, with an empty name as the
                // fallback. The placeholders from initJsonData mean a country without provinces
                // yields "" for both lower levels.
                if (options1Items.size() > 0) {
                    country = options1Items.get(options1);
                } else {
                    country = "";
                }

                String province = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    province = options2Items.get(options1).get(options2);
                } else {
                    province = "";
                }

                String cityName = "";
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    cityName = options3Items.get(options1).get(options2).get(options3);
                } else {
                    cityName = "";
                }


                String adressString = "";
                // Both province and city picked: the country name is mapped to its value code, and
                // the city name is looked up among the cities of the matching top-level province
                // to get its value code. For each lookup the last match wins, and if nothing
                // matches the field keeps its previous value.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(cityName)) {
                    if (info != null) {


                        for (int i = 0; i < info.getCountry().size(); i++) {
                            if (info.getCountry().get(i).getName().equals(country)) {
                                MineCompanyEditActivity.this.country = info.getCountry().get(i).getValue();
                            }
                        }

                        for (int j = 0; j < info.getProvince().size(); j++) {
                            if (info.getProvince().get(j).getName().equals(province)) {
                                for (int k = 0; k < info.getProvince().get(j).getCity().size(); k++) {
                                    if (info.getProvince().get(j).getCity().get(k).getName().equals(cityName)) {
                                        MineCompanyEditActivity.this.city = info.getProvince().get(j).getCity().get(k).getValue();
                                    }
                                }
                            }
                        }
                    }
                    adressString = MineCompanyEditActivity.this.country + "  " + province + " " + city;
                } else {
                    // Only a province picked: the country is mapped to its code as above, and city
                    // takes the empty picked name, so isCommit later falls back to the typed city.
                    if (!TextUtils.isEmpty(province)) {
                        if (info != null) {


                            for (int i = 0; i < info.getCountry().size(); i++) {
                                if (info.getCountry().get(i).getName().equals(country)) {
                                    MineCompanyEditActivity.this.country = info.getCountry().get(i).getValue();
                                }
                            }
                        }

                        adressString = MineCompanyEditActivity.this.country + "  " + province;
                        MineCompanyEditActivity.this.city = cityName;
                    } else {
                        // Nothing below the country was picked: only the country code is resolved,
                        // and the label becomes that code alone.
                        if (info != null) {
                            for (int i = 0; i < info.getCountry().size(); i++) {
                                if (info.getCountry().get(i).getName().equals(country)) {
                                    MineCompanyEditActivity.this.country = info.getCountry().get(i).getValue();
                                }
                            }
                        }

                        adressString = MineCompanyEditActivity.this.country;
                        MineCompanyEditActivity.this.city = cityName;
                    }

                }
                // The province field stores the picked name, not a code. For a country other than
                // "CHN", the next branch clears province and city so that the typed rows are used
                // instead.
                MineCompanyEditActivity.this.province = province;
                // For "CHN" the composed address is shown and the typed rows are hidden. For any
                // other country the typed rows appear and the label shows only the country code.
                if (MineCompanyEditActivity.this.country.equals("CHN")) {
                    linerAdress.setVisibility(View.GONE);
                    mineCompanyEadress.setText(adressString);
                } else {
                    MineCompanyEditActivity.this.city = "";
                    MineCompanyEditActivity.this.province = "";
                    linerAdress.setVisibility(View.VISIBLE);
                    mineCompanyEadress.setText(MineCompanyEditActivity.this.country);
                }
                Log.e(TAG, "onOptionsSelect: country=" + MineCompanyEditActivity.this.country);
                Log.e(TAG, "onOptionsSelect: province=" + MineCompanyEditActivity.this.province);
                Log.e(TAG, "onOptionsSelect: city=" + MineCompanyEditActivity.this.city);

            }
        })
                .setTitleText("地址选择")
                .setTitleColor(getResources().getColor(R.color.top_bar_bg))
                .setSubmitColor(getResources().getColor(R.color.top_bar_bg))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.top_bar_bg))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.top_bar_bg)) //设置选中项的颜色
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setTitleSize(18)
                .build();

        // The three lists must stay index-aligned for the picker to move between levels;
        // initJsonData keeps them aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    @Override
    public void onBackPressed() {
        // Closes without a confirmation, so any unsaved edits are lost.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarright, R.id.mine_company_rneadress, R.id.mine_company_rnecompanytype, R.id.mine_company_rnenature, R.id.mine_company_rneproduct, R.id.mine_company_ecompanyname, R.id.mine_company_eintroduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;

            case R.id.titleBarright:

                // The form is posted only after every required field passes validation; otherwise
                // isCommit has already shown a toast.
                if (isCommit()) {
                    companyCommit();
                }

                break;

            case R.id.mine_company_rneadress:
                // The picker needs the region data; until the cache or the fetch has filled info,
                // a tap does nothing.
                if (info != null) {
                    showPickerView();
                }
                break;
            case R.id.mine_company_rnecompanytype:

                showCompanyType();

                break;
            case R.id.mine_company_rnenature:

                showCompanyNature();

                break;

            case R.id.mine_company_rneproduct:

                // showCompanyProduct reads menuBeanList.get(0), so the dialog opens only once at
                // least one top channel has loaded.
                if (menuBeanList != null && menuBeanList.size() > 0) {
                    showCompanyProduct();
                }

                break;

            case R.id.mine_company_ecompanyname:
                // The company name is not editable here. The row only opens a notice dialog titled
                // with the field name.
                upTemporary("公司名称");
                break;

            case R.id.mine_company_eintroduction:
                Intent intent = new Intent(getApplicationContext(), MineCompanyEditIntroductionActivity.class);
                intent.putExtra("introduction", comapnyIntroduction);
                // Request code 1 is the one onActivityResult checks to take back the edited
                // introduction.
                startActivityForResult(intent, 1);

                break;
            default:
                break;
        }
    }

    private void companyCommit() {

        // Example: bucket A holding [A, a1] and bucket B holding nothing give comtype2 = [A, A,
        // a1], and getNewList reduces this to [A, a1].
        comtype2.clear();
        for (int i = 0; i < comPanyTypeCommits1.size(); i++) {
            if (comPanyTypeCommits1.get(i).getList().size() > 0) {
                comtype2.add(comPanyTypeCommits1.get(i).getName());
                comtype2.addAll(comPanyTypeCommits1.get(i).getList());
            }
        }

        comtype2 = getNewList(comtype2);

        // The list's toString gives "[A, a1]"; removing the brackets and every space gives "A,a1",
        // the comma-separated series the server receives.
        String series = comtype2.toString().replace("[", "").replace("]", "").replaceAll(" ", "");


        Log.e(TAG, "companyCommit: introduction=" + comapnyIntroduction);
        Log.e(TAG, "companyCommit: cortype=" + cortype);
        Log.e(TAG, "companyCommit: series=" + series);
        Log.e(TAG, "companyCommit: corproperty=" + nature);
        Log.e(TAG, "companyCommit: country=" + country);
        Log.e(TAG, "companyCommit: province=" + province);
        Log.e(TAG, "companyCommit: city=" + city);
        Log.e(TAG, "companyCommit: address=" + mineCompanyEdetailadress.getText().toString());
        Log.e(TAG, "companyCommit: contact=" + mineCompanyEcontact.getText().toString());
        Log.e(TAG, "companyCommit: mobielphone=" + mineCompanyEmobilephone.getText().toString());
        Log.e(TAG, "companyCommit: email=" + mineCompanyEemail.getText().toString());
        Log.e(TAG, "companyCommit: telphone=" + mineCompanyEtelphone.getText().toString());
        Log.e(TAG, "companyCommit: fax=" + mineCompanyEfax.getText().toString());

        // For countries other than "CHN" the picker leaves province and city empty, so the typed
        // values are copied into the fields before the request is built. isCommit has already
        // checked that one of the two sources is non-empty.
        if (TextUtils.isEmpty(province)) {
            province = mineCompanyEdetailadressProvice.getText().toString();
        }
        if (TextUtils.isEmpty(city)) {
            city = mineCompanyEdetailadressCity.getText().toString();
        }


        // The progress dialog is closed at the start of both onSuccess and onError.
        showDialog(MineCompanyEditActivity.this, "正在提交...");

        // The token stored under "user_token" is passed through BaseActivity's toUtf8 before being
        // placed in the Authorization header.
        PostRequest postRequest = OkGo.<String>post("https://app-api.garsario.com/setcompanyinfo.ashx")
                .tag(this).headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")));

        // The form goes as a POST with the fixed step value "4" and one parameter per field.
        postRequest.params("step", "4", new boolean[0]);
        postRequest.params("introduction", comapnyIntroduction, new boolean[0]);
        postRequest.params("cortype", cortype, new boolean[0]);
        postRequest.params("series", series, new boolean[0]);
        postRequest.params("corproperty", nature, new boolean[0]);
        postRequest.params("country", country, new boolean[0]);
        postRequest.params("province", province, new boolean[0]);
        postRequest.params("city", city, new boolean[0]);
        postRequest.params("address", mineCompanyEdetailadress.getText().toString(), new boolean[0]);
        postRequest.params("contact", mineCompanyEcontact.getText().toString(), new boolean[0]);
        postRequest.params("mobielphone", mineCompanyEmobilephone.getText().toString(), new boolean[0]);
        postRequest.params("email", mineCompanyEemail.getText().toString(), new boolean[0]);
        postRequest.params("telphone", mineCompanyEtelphone.getText().toString(), new boolean[0]);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "companyCommit: " + body);
                closeDialog();
                try {
                    JSONObject jsonObject = new JSONObject(body);

                    // Success shows a toast and closes the screen. Codes 96004 and 96003 both go
                    // to getLogin(2), which calls companyCommit again after a successful login.
                    // Any other code shows the server's errorMsg and leaves the form open.
                    if (jsonObject.optString("retCode").equals("0")) {
                        showToast("企业资料编辑成功!");
                        finish();
                    } else if (jsonObject.optString("retCode").equals("96004")) {
                        getLogin(2);
                    } else if (jsonObject.optString("retCode").equals("96003")) {
                        getLogin(2);
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // If the body is not valid JSON the dialog is already closed, so the user gets
                    // no message and stays on the form.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
                Log.e(TAG, "onError: " + response.message());
                showToast("网络出错，请稍后再试！");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "onResume: >>>");
        // The flag is cleared before the reload, so returning from the login screen refreshes the
        // company record only once.
        if (islogin) {
            islogin = false;
            getCompanyInfo();
        }
    }

    private void sendUserToLogin() {
        login(MineCompanyEditActivity.this);
    }

    private void getCompanyInfo() {

        // The company id stored under "company_id" selects which record is loaded, and the same
        // bearer token as in companyCommit goes in the Authorization header.
        Log.e(TAG, "getCompanyInfo: " + KVUtils.get().getString("company_id"));

        showDialog(MineCompanyEditActivity.this, "加载中...");
        OkGo.<String>get("https://app-api.garsario.com/CompanyInfo.ashx").tag(this).headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("companyid", KVUtils.get().getString("company_id") + "").headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Log.e(TAG, "getCompanyInfo: " + body);
                closeDialog();

                try {
                    JSONObject jsonObject = new JSONObject(body);

                    // Only retCode "0" is parsed and shown. Codes 96004 and 96003 go to
                    // getLogin(1), which repeats this request after logging in; other codes show
                    // errorMsg.
                    if (jsonObject.optString("retCode").equals("0")) {

                        CompayInfo companyInfo = CompayInfo.fromJson(body);

                        showCompany(companyInfo);


                    } else if (jsonObject.optString("retCode").equals("96004")) {
                        getLogin(1);
                    } else if (jsonObject.optString("retCode").equals("96003")) {
                        getLogin(1);
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
                Log.e(TAG, "onError: " + response.message());
            }
        });

    }

    private void showCompany(CompayInfo companyInfo) {

        // Each text field is written only when the server value is non-empty, so a blank value on
        // the server leaves whatever the field already holds.
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getName())) {
            mineCompanyEcompanyname.setText(companyInfo.getCompanyInfo().getName());
        }
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getContact())) {
            mineCompanyEcontact.setText(companyInfo.getCompanyInfo().getContact());
        }
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getTelPhone())) {
            mineCompanyEtelphone.setText(companyInfo.getCompanyInfo().getTelPhone());
        }
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getMobilePhone())) {
            mineCompanyEmobilephone.setText(companyInfo.getCompanyInfo().getMobilePhone());
        }
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getFax())) {
            mineCompanyEfax.setText(companyInfo.getCompanyInfo().getFax());
        }
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getEmail())) {
            mineCompanyEemail.setText(companyInfo.getCompanyInfo().getEmail());
        }

        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getAddress())) {
            mineCompanyEdetailadress.setText(companyInfo.getCompanyInfo().getAddress());
        }

        // Province and city are copied together with a non-empty country even when they are empty
        // themselves; isCommit then requires typed values.
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getCountry())) {
            country = companyInfo.getCompanyInfo().getCountry();
            province = companyInfo.getCompanyInfo().getProvince();
            city = companyInfo.getCompanyInfo().getCity();

            // For "CHN" the label shows country, province and city codes on one line. For any
            // other country the label shows only the country, and the province and city go into
            // the typed rows so that they can be edited.
            if (companyInfo.getCompanyInfo().getCountry().equals("CHN")) {
                linerAdress.setVisibility(View.GONE);
                mineCompanyEadress.setText(companyInfo.getCompanyInfo().getCountry() + " " + companyInfo.getCompanyInfo().getProvince() + " " + companyInfo.getCompanyInfo().getCity());
            } else {
                linerAdress.setVisibility(View.VISIBLE);
                mineCompanyEadress.setText(companyInfo.getCompanyInfo().getCountry());
                mineCompanyEdetailadressProvice.setText(companyInfo.getCompanyInfo().getProvince());
                mineCompanyEdetailadressCity.setText(companyInfo.getCompanyInfo().getCity());
            }

        }
//        JointStock股份制企业，StateOwned国有企业，Private民营企业，SinoForiegn中外合资合作企业，ForeignOwned外商独资企业，ForeignAgency外企驻华机构
        if (companyInfo != null && companyInfo.getCompanyInfo().getProperty() != null) {

            nature = companyInfo.getCompanyInfo().getProperty();

            if (natureAdapter != null) {
                for (int i = 0; i < natureAdapter.list.size(); i++) {
                    if (natureAdapter.list.get(i).getValue().equals(companyInfo.getCompanyInfo().getProperty())) {
                        natureAdapter.isFalse();
                        natureAdapter.list.get(i).setSelect(true);
                    }
                }
            }

            // The label is mapped from the value code with the same names as natureList; an
            // unrecognised code leaves the label unchanged.
            switch (companyInfo.getCompanyInfo().getProperty()) {
                case "JointStock":
                    mineCompanyEnature.setText("股份制企业");
                    break;
                case "StateOwned":
                    mineCompanyEnature.setText("国有企业");
                    break;
                case "Private":
                    mineCompanyEnature.setText("民营企业");
                    break;
                case "SinoForiegn":
                    mineCompanyEnature.setText("中外合资合作企业");
                    break;
                case "ForeignOwned":
                    mineCompanyEnature.setText("外商独资企业");
                    break;
                case "ForeignAgency":
                    mineCompanyEnature.setText("外企驻华机构");
                    break;
                default:
                    break;
            }
        }
        // The category is mapped to an int key and then to a string resource. Example:
        // "CommonTrade" gives 3 and then general_trader, while an unrecognised category gives -1
        // and falls to unknown_enterprise.
        int number = 5;
        //Unknown未知类型，Manufactory生产厂家，CommonTrade普通贸易商，Buyer采购商，ImportAndExportTrader进出口贸易商，IndustryServiceProvider行业服务提供商
        if (companyInfo != null && companyInfo.getCompanyInfo() != null && !TextUtils.isEmpty(companyInfo.getCompanyInfo().getCategory())) {

            cortype = companyInfo.getCompanyInfo().getCategory();

            // "SteelFactory" and "ServiceAgency" can be displayed through the switch below but
            // have no entry in typeList, so no item in the type dialog is preselected for them.
            if (typeAdapter != null) {
                for (int i = 0; i < typeAdapter.list.size(); i++) {
                    if (typeAdapter.list.get(i).getValue().equals(cortype)) {
                        typeAdapter.isFalse();
                        typeAdapter.list.get(i).setSelect(true);
                    }
                }
            }

            switch (companyInfo.getCompanyInfo().getCategory()) {
                case "Manufactory":
                    number = 5;
                    break;
                case "SteelFactory":
                    number = 2;
                    break;
                case "CommonTrade":
                    number = 3;
                    break;
                case "Buyer":
                    number = 4;
                    break;
                case "ImportAndExportTrader":
                    number = 7;
                    break;
                case "IndustryServiceProvider":
                    number = 0;
                    break;
                case "ServiceAgency":
                    number = 1;
                    break;
                case "Unknown":
                    number = 6;
                    break;
                default:
                    number = -1;
                    break;
            }

            String typeString = "";

            switch (number) {
                case 5:
                    typeString = getString(R.string.manufacturer);
                    break;

                case 3:
                    typeString = getString(R.string.general_trader);
                    break;

                case 4:
                    typeString = getString(R.string.purchaser);
                    break;

                case 7:
                    typeString = getString(R.string.import_export_traders);
                    break;

                case 0:
                    typeString = getString(R.string.industry_service_provider);
                    break;

                case 6:
                    typeString = getString(R.string.unknown_enterprise);
                    break;

                case 1:
                    typeString = getString(R.string.service_organization);
                    break;

                case 2:
                    typeString = getString(R.string.steel_mill);
                    break;

                default:
                    typeString = getString(R.string.unknown_enterprise);
                    break;

            }

            mineCompanyEcompanytype.setText(typeString);

        }


        StringBuilder stringBuffer = new StringBuilder();

        // Each product code is shown as its entry in global.getProductMap(). A code missing from
        // the map adds an empty string but still gets its comma, so codes [x, y] with only y
        // mapped show as "," followed by y's name.
        for (int i = 0; i < companyInfo.getCompanyInfo().getRelateSeriesCodeList().size(); i++) {
            String data = "";
            if (global.getProductMap() != null && global.getProductMap().containsKey(companyInfo.getCompanyInfo().getRelateSeriesCodeList().get(i))) {
                data = global.getProductMap().get(companyInfo.getCompanyInfo().getRelateSeriesCodeList().get(i)).toString();
            }
            if (i != 0) {
                data = "," + data;
            }

            stringBuffer.append(data);
        }

        mineCompanyEproduct.setText(stringBuffer + "");

        // The introduction row is enabled only now, after the current text is known.
        comapnyIntroduction = companyInfo.getCompanyInfo().getIntroduction();
        mineCompanyEintroduction.setText(companyInfo.getCompanyInfo().getIntroduction());


        mineCompanyEintroduction.setEnabled(true);


        // comtype1 is seeded from the server only while it is empty, so a reload after re-login
        // keeps picks already confirmed in the product dialog.
        if (comtype1.size() < 1) {
            comtype1.addAll(companyInfo.getCompanyInfo().getRelateSeriesCodeList());
        }

        comPanyTypeCommits1.clear();
        comPanyTypeCommits1.addAll(comPanyTypeCommits);


        // Server codes are added into the shared bucket objects by matching them against every top
        // channel's sub-channels. With the menu not loaded yet this adds nothing, and getMenu's
        // callback fills the buckets later from comtype1.
        if (companyInfo.getCompanyInfo().getRelateSeriesCodeList().size() > 0) {
            for (int i = 0; i < menuBeanList.size(); i++) {
                for (int j = 0; j < menuBeanList.get(i).getSubChannel().size(); j++) {
                    for (int k = 0; k < companyInfo.getCompanyInfo().getRelateSeriesCodeList().size(); k++) {
                        if (menuBeanList.get(i).getSubChannel().get(j).getChannelCode().equals(companyInfo.getCompanyInfo().getRelateSeriesCodeList().get(k))) {
                            comPanyTypeCommits1.get(i).getList().add(companyInfo.getCompanyInfo().getRelateSeriesCodeList().get(k));
                        }
                    }
                }
            }
        }


    }

    private void getLogin(int type) {
        // The type argument chooses what to repeat after a successful login: 1 reloads the company
        // record, any other value posts the form again.
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String result) {
                if (type == 1) {
                    getCompanyInfo();
                } else {
                    companyCommit();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, String userId, String token) {

                // Code 110 runs BaseActivity's verificationLogin with the stored username and
                // password and the userId and token from the failure. Codes 111 and 999 only show
                // the message. Any other code sets islogin and opens the login screen, and
                // onResume then reloads the record.
                if (code == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"),
                            userId, token, MineCompanyEditActivity.this);
                } else if (code == 111) {
                    showToast(errorMsg);
                } else if (code == 999) {
                    showToast(errorMsg);
                } else {
                    islogin = true;
                    showToast(errorMsg);
                    sendUserToLogin();
                }
            }
        });
    }

    public void upTemporary(String bName) {

        // The notice dialog cannot be cancelled by back or an outside tap; only the close icon
        // dismisses it.
        final AlertDialog bd = new AlertDialog.Builder(this).create();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_member, null);

        bd.setView(view);
        bd.setCancelable(false);
        bd.show();
        // The window exists only after show(), so the empty BitmapDrawable that replaces the
        // default window background is set afterwards.
        bd.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView tv_title = (TextView) bd.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) bd.findViewById(R.id.tv_content);
        ImageView ivclose = (ImageView) bd.findViewById(R.id.tc_close);
        tv_title.setText(bName);

        tv_content.setText("如需您需要修改" + bName + "，请联系我们");


        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bd.dismiss();

            }
        });
    }


    /**
     * 选择企业类型
     */
    private void showCompanyType() {
        // The type dialog is a bottom-anchored, full-width sheet that cannot be cancelled; only
        // the close area or the OK button dismisses it.
        Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_comapnyedit_type, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        bottomDialog.setCancelable(false);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        TextView tvOkey = (TextView) bottomDialog.findViewById(R.id.tv_okey);
        RecyclerView rcCompanyType = (RecyclerView) bottomDialog.findViewById(R.id.rc_company_type);
        RelativeLayout ivClose = (RelativeLayout) bottomDialog.findViewById(R.id.iv_close);

        rcCompanyType.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        rcCompanyType.setAdapter(typeAdapter);
        // A tap only moves the highlight in the adapter. cortype and the label change only when OK
        // is pressed, although the highlight stays in the adapter if the sheet is simply closed.
        typeAdapter.setOnItemClickListener(new MineCompanyEditTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                typeAdapter.isFalse();
                typeAdapter.list.get(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        tvOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The highlighted entry, if there is one, supplies both the label text and the
                // cortype value code.
                for (int i = 0; i < typeAdapter.list.size(); i++) {
                    if (typeAdapter.list.get(i).isSelect()) {
                        mineCompanyEcompanytype.setText(typeAdapter.list.get(i).getName());
                        cortype = typeAdapter.list.get(i).getValue();
                    }
                }

                Log.e(TAG, "onClick: " + cortype);

                // cortype stays empty only when nothing was highlighted and no type had been set
                // before, so the sheet stays open until a type is chosen.
                if (TextUtils.isEmpty(cortype)) {
                    showToast("请选择企业类型！");
                    return;
                }

                bottomDialog.dismiss();

            }
        });

    }


    /**
     * 选择企业性质
     */
    private void showCompanyNature() {
        Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_comapnyedit_nature, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        bottomDialog.setCancelable(false);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();


        RecyclerView rcCompanyNature = (RecyclerView) bottomDialog.findViewById(R.id.rc_company_nature);
        RelativeLayout ivClose = (RelativeLayout) bottomDialog.findViewById(R.id.iv_close);

        rcCompanyNature.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcCompanyNature.setAdapter(natureAdapter);
        // This sheet has no OK button. A tap on an item, or on the inner view reported through
        // OnViewClickListener, stores the nature, updates the label and dismisses the sheet in one
        // step, so both listeners do the same work.
        natureAdapter.setOnItemClickListener(new MineCompanyEditNatureAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                natureAdapter.isFalse();
                natureAdapter.list.get(position).setSelect(true);
                nature = natureAdapter.list.get(position).getValue();
                mineCompanyEnature.setText(natureAdapter.list.get(position).getName());
                bottomDialog.dismiss();

            }
        });

        natureAdapter.setOnViewClickListener(new MineCompanyEditNatureAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                natureAdapter.isFalse();
                natureAdapter.list.get(position).setSelect(true);
                nature = natureAdapter.list.get(position).getValue();
                mineCompanyEnature.setText(natureAdapter.list.get(position).getName());
                bottomDialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

    }


    /**
     * There is one tab per top channel, and the grid shows the selected channel's sub-channels,
     * whose first entry is the channel itself. Taps toggle codes in comtype, and only OK copies
     * them into comtype1 and the buckets.
     */
    private void showCompanyProduct() {

        Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_comapnyedit_product, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        bottomDialog.setCancelable(false);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        RecyclerView rcCompanyProduct = (RecyclerView) bottomDialog.findViewById(R.id.rc_company_product);
        RelativeLayout ivClose = (RelativeLayout) bottomDialog.findViewById(R.id.iv_close);
        TextView tvOkey = (TextView) bottomDialog.findViewById(R.id.tv_okey);
        TabLayout mTabTitle = (TabLayout) bottomDialog.findViewById(R.id.mTabTitle);

        rcCompanyProduct.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rcCompanyProduct.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new MineCompanyEditProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // An unselected item adds its code to comtype; a selected item is cleared and its
                // code removed from comtype.
                if (!productAdapter.list.get(position).isSelect()) {

                    comtype.add(productAdapter.list.get(position).getChannelCode());
                    productAdapter.list.get(position).setSelect(true);
                } else {
                    for (int i = 0; i < comtype.size(); i++) {
                        if (comtype.get(i).equals(productAdapter.list.get(position).getChannelCode())) {
                            comtype.remove(i);
                            productAdapter.list.get(position).setSelect(false);
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        });

        // The first tab added becomes selected before the tab listener is attached, so the
        // listener never fires for it; that is why tab 0's sub-channels are loaded by hand right
        // after.
        for (int i = 0; i < menuBeanList.size(); i++) {
            mTabTitle.addTab(mTabTitle.newTab().setText(menuBeanList.get(i).getChannelName()));
        }
        productAdapter.addAll(menuBeanList.get(0).getSubChannel());

        // Items whose codes are already confirmed are marked selected, so the dialog opens showing
        // the saved products.
        if (comtype1.size() > 0) {
            for (int i = 0; i < comtype1.size(); i++) {
                for (int j = 0; j < productAdapter.list.size(); j++) {
                    if (productAdapter.list.get(j).getChannelCode().equals(comtype1.get(i))) {
                        productAdapter.list.get(j).setSelect(true);
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // The working set starts each time from the confirmed codes, so toggles made before
        // closing with the X button never reach comtype1.
        comtype.clear();
        comtype.addAll(comtype1);

        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
                // Switching tabs loads that channel's sub-channels and marks those whose codes are
                // in the current working set, so picks made on other tabs are shown again when the
                // user comes back.
                productAdapter.addAll(menuBeanList.get(tab.getPosition()).getSubChannel());

                if (comtype.size() > 0) {
                    for (int i = 0; i < comtype.size(); i++) {
                        for (int j = 0; j < productAdapter.list.size(); j++) {
                            if (productAdapter.list.get(j).getChannelCode().equals(comtype.get(i))) {
                                productAdapter.list.get(j).setSelect(true);
                                productAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        tvOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Duplicates are removed, keeping first-seen order. Example: a working set of [a1,
                // b2, a1] is confirmed as [a1, b2].
                comtype1 = getNewList(comtype);

                comPanyTypeCommits1.clear();
                comPanyTypeCommits1.addAll(comPanyTypeCommits);
                // The entries are comPanyTypeCommits' own: empty them, or a product taken off is still sent.
                for (ComPanyTypeCommit commit : comPanyTypeCommits1) {
                    commit.getList().clear();
                }

                // With no codes picked the sheet stays open and only a toast is shown, which
                // matches the products rule in isCommit.
                if (comtype1.size() > 0) {
                    StringBuilder stringBuffer = new StringBuilder();

                    for (int i = 0; i < comtype1.size(); i++) {
                        String data = "";
                        if (global.getProductMap() != null && global.getProductMap().containsKey(comtype1.get(i))) {
                            data = global.getProductMap().get(comtype1.get(i)).toString();
                        }
                        if (i != 0) {
                            data = "," + data;
                        }

                        stringBuffer.append(data);
                    }

                    mineCompanyEproduct.setText(stringBuffer + "");

                    if (comtype1.size() > 0) {
                        // Each confirmed code is added to the bucket of every top channel that
                        // lists it. Example: a1 under channel 0 goes into bucket 0, which
                        // companyCommit later sends as the bucket name followed by a1.
                        for (int i = 0; i < menuBeanList.size(); i++) {
                            for (int j = 0; j < menuBeanList.get(i).getSubChannel().size(); j++) {
                                for (int k = 0; k < comtype1.size(); k++) {
                                    if (menuBeanList.get(i).getSubChannel().get(j).getChannelCode().equals(comtype1.get(k))) {
                                        comPanyTypeCommits1.get(i).getList().add(comtype1.get(k));
                                    }
                                }
                            }
                        }
                    }

                    bottomDialog.dismiss();
                } else {
                    showToast("请选择主营产品！");
                }


            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down the soft keyboard is hidden when InputMethodUtils.isShouldHideInput
        // reports the touch as outside the focused view. The event is then dispatched normally, so
        // taps still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than ACTION_DOWN go to the window first and fall back to the default
        // activity dispatch only when the window does not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns a new list holding the first occurrence of each string in the original order; an
     * empty input gives an empty list. It uses contains, so the cost grows with the square of the
     * list length.
     */
    public List<String> getNewList(List<String> oldList) {
        List<String> newList = new ArrayList<>();//存放 oldList 中不重复的元素
        for (int i = 0; i < oldList.size(); i++) {
            String target = oldList.get(i);
            if (!newList.contains(target)) {//新集合中还没有该元素时才添加
                newList.add(target);
            }
        }
        return newList;//返回不重复元素的集合
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 with resultCode RESULT_INTRODUCTION updates the text. Any other result,
        // such as leaving the editor with back, keeps the previous introduction.
        if (requestCode == 1) {//requestCode 请求码，resultCode 返回码
            if (resultCode == MineCompanyEditIntroductionActivity.RESULT_INTRODUCTION) {
                Log.e(TAG, "onActivityResult: " + data.getStringExtra("introduction") );
                comapnyIntroduction = data.getStringExtra("introduction");
                mineCompanyEintroduction.setText(comapnyIntroduction);
            }
        }
    }


    /**
     * The checks run in form order: type, nature, products, country, province, city, detailed
     * address and contact. The first failure shows its toast and returns false; phone, email and
     * fax are not required.
     */
    private boolean isCommit() {

        if (TextUtils.isEmpty(cortype)) {
            showToast("请选择企业类型！");
            return false;
        }
        if (TextUtils.isEmpty(nature)) {
            showToast("请选择企业性质！");
            return false;
        }

        if (comtype1.size() < 1) {
            showToast("请选择主营产品！");
            return false;
        }

        if (TextUtils.isEmpty(country)) {
            showToast("请选择所属国家！");
            return false;
        }

        // A province passes when either the picked field or the typed row has text, which covers
        // both the "CHN" picker path and the typed path for other countries; the city check below
        // works the same way.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(mineCompanyEdetailadressProvice.getText().toString())) {
            showToast("请选择或填写所在省、州、郡或邦！");
            return false;
        }

        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(mineCompanyEdetailadressCity.getText().toString())) {
            showToast("请选择或填写所在城市！");
            return false;
        }

        if (TextUtils.isEmpty(mineCompanyEdetailadress.getText().toString())) {
            showToast("请填写详细地址！");
            return false;
        }

        if (TextUtils.isEmpty(mineCompanyEcontact.getText().toString())) {
            showToast("请填写联系人！");
            return false;
        }

        return true;
    }
}
