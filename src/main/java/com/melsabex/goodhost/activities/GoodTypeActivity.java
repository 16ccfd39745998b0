/*
 * Lists goods types fetched from the server. onCreate binds the list view, requests the types only
 * when a network is available, and passes item clicks to a GoodTypeItemClickListener that holds
 * this activity. The request gets a GoodTypeCallback with GoodTypeResp.class and a label.
 * showGoods puts a list of ComGoodsBean rows on screen through the inner adapter, which writes
 * each row's goods name and child text into two text views.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.GoodTypeResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

public class GoodTypeActivity extends TitleBarActivity {
    private ListView listView;
    private GoodTypeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_type);
        listView= (ListView) findViewById(R.id.listView);
        loadGoodTypes();
        listView.setOnItemClickListener(new GoodTypeItemClickListener(this));
    }

    private void loadGoodTypes(){
        // Offline, no request is made and no loading text is shown, so the list stays empty.
        if(NetworkUtil.isNetworkAvailable(this)){
            showLoading("正在加载");
            ServerApi.getGoodTypes(this,new  GoodTypeCallback(this,GoodTypeResp.class,"货物类型"));
        }
    }
    GoodTypeResp goodTypeResp;

    /**
     * Builds a new adapter on every call, so the list shows only the given goods and drops any
     * earlier rows.
     */
    void showGoods(List<GoodTypeResp.ComGoodsBean> goods){
        adapter=new GoodTypeAdapter(goods);
        listView.setAdapter(adapter);

    }
    private class GoodTypeAdapter extends BaseAdapter {
       private List<GoodTypeResp.ComGoodsBean> goods;
        private LayoutInflater inflater =LayoutInflater.from(GoodTypeActivity.this);

        public GoodTypeAdapter(List<GoodTypeResp.ComGoodsBean> goods) {
            this.goods = goods;
        }

        @Override
        public int getCount() {
            // The goods list must not be null; a null list passed to the constructor fails here.
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is also used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView=inflater.inflate(R.layout.item_good_type,null);
            ViewHolder vh=null;
            if(vh==null){
                vh=new ViewHolder();
                vh.name= (TextView) convertView.findViewById(R.id.goodname);
                vh.content= (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(vh);
            }else {
                vh= (ViewHolder) convertView.getTag();
            }
            vh.name.setText(goods.get(position).getGoodsname());
            vh.content.setText(goods.get(position).getGoodschild());
            return convertView;
        }
        class ViewHolder{
           TextView name;
            TextView content;
        }
    }

    @Override
    public String getPageTitle() {
        return "货物类型";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
