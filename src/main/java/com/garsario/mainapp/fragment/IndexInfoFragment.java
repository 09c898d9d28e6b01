/*
 * Shows the index figures for one product as two columns of tappable rows. The tab number passed
 * to newInstance goes into the arguments, onCreate reads it back, and once the view exists
 * getIndexData turns it into an index code and asks FeolApi.getIndex for the points. The success
 * callback splits the points into relative and absolute lists, then, on the current activity's UI
 * thread, inflates one row per entry into the left and right containers. A failed request leaves
 * both columns empty. Each row opens BigPointActivity for its own index.
 */
package com.garsario.mainapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BigPointActivity;
import com.garsario.mainapp.entity.HomePageIndexPoint;
import com.garsario.mainapp.entity.HomePageIndexPointBean;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 指数资讯
 */
public class IndexInfoFragment extends Fragment {
    private LinearLayout leftLinearLayout;      //相对指数父容器
    private LinearLayout rightLinearLayout;     //绝对指数父容器
    /**
     * Argument key under which newInstance stores the tab number and onCreate reads it back.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Tab number from the arguments; getIndexData maps the values 1 to 11 onto an index code.
     */
    private int type;
    private HomePageIndexPoint leftHomePageIndexPoint;
    private HomePageIndexPoint rightHomePageIndexPoint;
    /**
     * Calculate-type values that send a point to the relative (left) list or the absolute (right)
     * list.
     */
    private String RELATIVE = "RELATIVE";
    private String ABSOLUTE = "ABSOLUTE";
    /**
     * Reused across fetches; getKindOfIndexPoint clears both before refilling them.
     */
    private List<HomePageIndexPointBean> relativeList = new ArrayList<>();
    private List<HomePageIndexPointBean> absoluteList = new ArrayList<>();
    /**
     * Index code sent to FeolApi.getIndex, set from type just before the request.
     */
    private String index;
    /**
     * App-wide singleton; its current activity supplies the UI thread on which the rows are built.
     */
    private Global global;

    /**
     * Boxes the tab number as a Serializable, so onCreate must cast it back to Integer; a fragment
     * created without this factory keeps type at 0.
     */
    public static IndexInfoFragment newInstance(int type) {
        IndexInfoFragment fragment = new IndexInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载布局
        return inflater.inflate(R.layout.fragment_index_info, container, false);
    }

    /**
     * The containers are looked up before the request starts, so both fields are already set when
     * the callback builds rows.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        global = Global.getInstance();
        getIndexData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type stays 0, which matches no case in getIndexData.
        if (getArguments() != null) {
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }

    }


    private void initView(View view) {
        leftLinearLayout = (LinearLayout) view.findViewById(R.id.leftLinearLayout);
        rightLinearLayout = (LinearLayout) view.findViewById(R.id.rightLinearLayout);

    }

    /**
     * Types 1 to 11 each select one code; any other value leaves index unchanged. The result comes
     * back through the callback, not as a return value.
     */
    private void getIndexData() {
        switch (type) {
            case 1:
                index = "CR";
                break;
            case 2:
                index = "MN";
                break;
            case 3:
                index = "METALSI";
                break;
            case 4:
                index = "NI";
                break;
            case 5:
                index = "FESI";
                break;
            case 6:
                index = "VN";
                break;
            case 7:
                index = "TI";
                break;
            case 8:
                index = "GR";
                break;
            case 9:
                index = "W";
                break;
            case 10:
                index = "METALMG";
                break;
            case 11:
                index = "MO";
                break;
        }
        FeolApi.getIndex(index, new HttpCallback<HomePageIndexPoint>() {
            // Hands the whole response to getKindOfIndexPoint, which does the view work on the
            // main thread.
            @Override
            public void onSuccess(HomePageIndexPoint homePageIndexPoint) {
                getKindOfIndexPoint(homePageIndexPoint);
            }

            // Failures are swallowed, so both columns simply stay empty.
            @Override
            public void onFailure(Exception e, String rawJson) {
            }

        });
    }

    /**
     * Splits the points by calculate type, keeping server order. Entries that are neither ABSOLUTE
     * nor RELATIVE are dropped. Each entry's type must be non-null because equals is called on it.
     * A new view fetches again, so the lists start empty each time.
     */
    private void getKindOfIndexPoint(HomePageIndexPoint homePageIndexPoint) {
        relativeList.clear();
        absoluteList.clear();
        for (int i = 0; i < homePageIndexPoint.getPointlist().size(); i++) {
            if (homePageIndexPoint.getPointlist().get(i).getIndexDefine().getIndexCalculateType().equals(ABSOLUTE)) {
                HomePageIndexPointBean homePageIndexPointBean = homePageIndexPoint.getPointlist().get(i);
                absoluteList.add(homePageIndexPointBean);


            } else if (homePageIndexPoint.getPointlist().get(i).getIndexDefine().getIndexCalculateType().equals(RELATIVE)) {
                HomePageIndexPointBean homePageIndexPointBean = homePageIndexPoint.getPointlist().get(i);
                relativeList.add(homePageIndexPointBean);
            }
        }
        // The HTTP callback may run off the main thread, so rows are built on the current
        // activity's UI thread; if the fragment's view is gone by then, nothing is drawn.
        global.getCurActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                getLeftCount();
                getRightCount();
            }
        });


    }


    /**
     * Builds the left column with one row per relative entry: short name, day-on-day change, value
     * in 点, and date. Rows are appended, not replaced, so the container is expected to start
     * empty, as it does for a fresh view. Nothing happens when the list is empty or the container
     * was not found.
     */
    private void getLeftCount() {
        int count = 0;
        if (relativeList != null && relativeList.size() > 0) {
            if (leftLinearLayout == null) {
                return;
            }

            try {
                count = relativeList.size();
                for (int i = 0; i < count; i++) {
                    LayoutInflater.from(getActivity());
                    // Inflated with attachToRoot false so the layout params come from the
                    // container; the row is added explicitly at the end of the loop.
                    View priceL = LayoutInflater.from(getActivity()).inflate(R.layout.item_index_info_item_layout, leftLinearLayout, false);
                    TextView priceType = (TextView) priceL.findViewById(R.id.itemIndexInfoTop);
                    TextView itemIndexInfoMid = (TextView) priceL.findViewById(R.id.itemIndexInfoMid);
                    TextView priceValue = (TextView) priceL.findViewById(R.id.itemIndexInfoBottom);
                    TextView itemIndexInfodata = (TextView) priceL.findViewById(R.id.itemIndexInfodata);

                    itemIndexInfodata.setTextColor(getResources().getColor(R.color.index_default_color));
                    //对应的需要点击进行每支指数的具体分析

                    //各种指数名称
                    priceType.setText(relativeList.get(i).getIndexDefine().getIndexShortName());

                    //各种品种环比
                    Double relevant = retainTwoDecimalPlaces(Double.valueOf(String.valueOf(relativeList.get(i).getExtraQuotaEntity().getPreviousDayRatio())) * 100);
                    // The ratio is a fraction. For example, 0.01234 becomes 1.234 after the ×100,
                    // then 1.23 after rounding, and is shown as 1.23% in the plus color. A
                    // negative result uses the reduce color.
                    if (relevant == 0) {
                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_default_color));
                    } else if (relevant < 0) {
                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_reduce_color));
                    } else if (relevant > 0) {
                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_plus_color));
                    }


                    // A zero Double prints as 0.0, so appending 0% gives 0.00%, matching the
                    // two-decimal look of non-zero rows.
                    if (relevant == 0) {
                        itemIndexInfoMid.setText(relevant + "0%");
                    } else {
                        itemIndexInfoMid.setText(relevant + "%");

                    }


                    //各种指数值
                    priceValue.setText(retainTwoDecimalPlaces(relativeList.get(i).getPointValue()) + "点");
                    // dealDateFormat yields only the yyyy-MM-dd day, or an empty string when the
                    // timestamp cannot be parsed.
                    itemIndexInfodata.setText(dealDateFormat(relativeList.get(i).getPointDate()));

                    // Copied per row so each click listener carries its own title and code to
                    // BigPointActivity.
                    final String title = relativeList.get(i).getIndexDefine().getIndexShortName();
                    final String productCode = relativeList.get(i).getIndexCode();


                    priceL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BigPointActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("productCode", productCode);
                            startActivity(intent);

                        }
                    });
                    leftLinearLayout.addView(priceL);

                }
            } catch (ParseException e) {
                // Required because dealDateFormat declares ParseException; rows added before such
                // an exception would stay in the container.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取绝对指数
     */
    private void getRightCount() {
        // Mirrors getLeftCount for absolute entries, except the value carries the index's own unit
        // instead of 点.
        int count = 0;
        if (absoluteList != null && absoluteList.size() > 0) {
            if (rightLinearLayout == null) {
                return;
            }
            try {
                String priceTime = absoluteList.get(0).getPointDate();
                String time = dealDateFormat(priceTime);
                count = absoluteList.size();
                for (int i = 0; i < count; i++) {

                    View priceL = LayoutInflater.from(getActivity()).inflate(R.layout.item_index_info_item_layout, rightLinearLayout, false);
                    TextView priceType = (TextView) priceL.findViewById(R.id.itemIndexInfoTop);
                    TextView itemIndexInfoMid = (TextView) priceL.findViewById(R.id.itemIndexInfoMid);
                    TextView priceValue = (TextView) priceL.findViewById(R.id.itemIndexInfoBottom);
                    TextView itemIndexInfodata = (TextView) priceL.findViewById(R.id.itemIndexInfodata);

                    itemIndexInfodata.setTextColor(getResources().getColor(R.color.index_default_color));
                    //各种指数名称
                    priceType.setText(absoluteList.get(i).getIndexDefine().getIndexShortName());

                    //各种品种环比
                    Double relevant = retainTwoDecimalPlaces(Double.valueOf(String.valueOf(absoluteList.get(i).getExtraQuotaEntity().getPreviousDayRatio())) * 100);
                    if (relevant == 0) {

                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_default_color));
                    } else if (relevant < 0) {

                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_reduce_color));
                    } else if (relevant > 0) {

                        itemIndexInfoMid.setTextColor(getResources().getColor(R.color.index_plus_color));
                    }


                    if (relevant == 0) {
                        itemIndexInfoMid.setText(relevant + "0%");
                    } else {
                        itemIndexInfoMid.setText(relevant + "%");

                    }


                    //各种指数值
                    itemIndexInfodata.setText(dealDateFormat(absoluteList.get(i).getPointDate()));
                    // The unit comes from the index definition, so a value of 12.5 with unit U
                    // shows as 12.5U. Being a double, 12.50 prints as 12.5.
                    priceValue.setText(retainTwoDecimalPlaces(absoluteList.get(i).getPointValue()) + absoluteList.get(i).getIndexDefine().getIndexUnit());

                    final String title = absoluteList.get(i).getIndexDefine().getIndexShortName();
                    final String productCode = absoluteList.get(i).getIndexCode();
                    priceL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BigPointActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("productCode", productCode);
                            startActivity(intent);

                        }
                    });
                    rightLinearLayout.addView(priceL);

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 日期格式化
     */
    public static String dealDateFormat(String date) throws ParseException {
        // Parses the server's yyyy-MM-dd'T'HH:mm:ss timestamp and keeps only the day. Any failure,
        // null input included, is caught here and yields an empty string, so this body itself
        // never throws the declared ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String day = "";
        try {
            day = ft.format(format.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 保留两位小数
     */
    private double retainTwoDecimalPlaces(double value) {
        // new BigDecimal(double) keeps the exact binary value, and half-up rounding applies to
        // that value. So 1.005, stored slightly below 1.005, becomes 1.0, while 1.125 is exact and
        // becomes 1.13.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Same parse as dealDateFormat, but renders the day with 年, 月 and 日 separators; returns an
     * empty string on failure.
     */
    public static String getStringData(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat ft = new SimpleDateFormat("yyyy年MM月dd日");
        String day = "";
        try {
            day = ft.format(format.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }


}
