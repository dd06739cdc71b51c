/*
 * Lets the signed-in user change their nickname: the screen has a text field and a confirm button,
 * and NickChangeClickListener handles both the back button and the confirm button. setNewName
 * posts the new name with the session user id to the nickname endpoint, and the reply goes to
 * NickChangeHandler.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

public class NickChangeActivity extends Activity {

    Context context = this;

    private com.google.gson.Gson gson;

    //顶部title控制符
    private TextView backButton;
    private TextView titleValue;

    //用户名Item
    EditText newNameEdit;

    private Button confirmButton;  //确定修改按钮

    /**
     * Set false when a request is sent; nothing in this class sets it back, so further calls send
     * nothing until something else resets it.
     */
    boolean canRequest = true;

    /**
     * Click listener
     */
    View.OnClickListener clickListener = new NickChangeClickListener(this);


    /**
     * Activity - onCreate
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usernamechange);
        initViews();
    }

    private void initViews(){
        gson = new com.google.gson.Gson();

        //设置顶部标题
        backButton =(TextView)findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        //绑定事件
        backButton.setOnClickListener(clickListener);
        //引用中间title值
        titleValue = (TextView)findViewById(R.id.title_value);
        //设置中间显示
        titleValue.setText("修改昵称");


        //引用控件
        newNameEdit = (EditText)findViewById(R.id.changename_new);
        confirmButton = (Button)findViewById(R.id.changename_go);
        // The confirm button shares clickListener with the back button, so that listener must tell
        // the two views apart.
        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * 修改昵称
     * */
    Handler requestHandler = new NickChangeHandler(this);

    /**
     * The nickname is sent as given, with no emptiness check here. userId is the session's
     * user id.
     */
    public void setNewName(String nickName){
        if(canRequest){
            // Cleared before sending so a second tap while the first POST is pending sends
            // nothing.
            canRequest = false;
            String setNickNamePath = ApiUrls.updateNick;
            TreeMap params = new TreeMap();
            SessionState userInfo = SessionState.getInstance();
            // The id is read from the session singleton at call time.
            params.put("userId", ""+userInfo.getUserId());
            params.put("nickName", nickName);
            HttpRequester.sendPost(setNickNamePath, params, requestHandler, 2);
        }
    }

}
