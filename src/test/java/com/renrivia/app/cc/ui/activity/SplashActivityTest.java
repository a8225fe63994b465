package com.renrivia.app.cc.ui.activity;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.Info;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.AppVersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallOpensLoginAndAStoredLoginOpensTheMainScreen() throws Exception {
        AppRun fresh = new AppRun();
        fresh.launch(() -> fresh.current() instanceof LoginActivity);

        // What a finished login leaves behind: the success flag with this version, the Info row and the user.
        AppVersionUtils.setSpLoginSecced();
        InfoDao.getInstance().insertInfoToDao(new Info());
        User user = new User();
        user._id = "8001";
        user.displayName = "张三";
        UserDao.getInstance().insertUser(user);
        AppRun stored = new AppRun();
        stored.launch(() -> stored.current() instanceof NewMainActivity);
    }
}
