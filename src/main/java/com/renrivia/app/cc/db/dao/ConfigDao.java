/*
 * Keeps notification and connection preferences in a single Config row, read and written through
 * an ORMLite Dao taken from the shared database helper. init must run first so that the row
 * exists, because every setter and getter works only on the first row returned by queryForAll.
 * Each flag is stored as the string "1" or "0". A setter rewrites the whole row, and a getter
 * falls back to true when the row cannot be read.
 */
package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.Config;

import java.sql.SQLException;
import java.util.List;

public class ConfigDao {

    private DataBaseHelper helper;
    private Dao<Config, Integer> configDao = null;

    /**
     * Created on first use by getInstance and never reset.
     */
    private static ConfigDao instance = null;

    private ConfigDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            // If this fails, configDao stays null. Every method below then throws inside its try
            // block, so the getters return true and the setters change nothing.
            configDao = helper.getDao(Config.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ConfigDao getInstance() {
        synchronized (ConfigDao.class) {
            // The class lock covers both checks, so only one ConfigDao is built even when several
            // threads make the first call at once.
            if (instance == null) {
                synchronized (ConfigDao.class) {
                    if (instance == null)
                        instance = new ConfigDao();
                }
            }
        }
        return instance;
    }

    public void init() {
        try {
            List<Config> list = configDao.queryForAll();
            // Only an empty table is seeded; an existing row, even one with some flags off, is
            // left as it is.
            if (list.size() == 0) {
                Config config = new Config();
                // Every flag starts at "1", so a newly seeded row reads as on for all of them.
                config._id = "1";
                //新信息推送————开
                config.newmsg_push_open = "1";
                //新信息推送————声
                config.newmsg_push_voice = "1";
                //新信息推送————振
                config.newmsg_push_virbate = "1";
                //erp工单推送————开
                config.erp_push_open = "1";
                //erp工单推送————声
                config.erp_push_voice = "1";
                //erp工单推送————振
                config.erp_push_virbate = "1";
                config.exit_tcp = "1";
                configDao.create(config);
            }
        } catch (Exception e) {
            // If the query itself failed, the same default row is created anyway; a second failure
            // is only printed.
            Config config = new Config();
            config._id = "1";
            //新信息推送————开
            config.newmsg_push_open = "1";
            //新信息推送————声
            config.newmsg_push_voice = "1";
            //新信息推送————振
            config.newmsg_push_virbate = "1";
            //erp工单推送————开
            config.erp_push_open = "1";
            //erp工单推送————声
            config.erp_push_voice = "1";
            //erp工单推送————振
            config.erp_push_virbate = "1";
            config.exit_tcp = "1";
            try {
                configDao.create(config);
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void saveexit_tcp(boolean flag) {
        try {
            // On an empty table get(0) throws and the catch below swallows the exception, so
            // nothing is saved until init has seeded the row.
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                if (flag) {
                    obj.exit_tcp = "1";
                } else {
                    obj.exit_tcp = "0";
                }
                // update writes the whole object back by its id, so the other flags keep the
                // values just read.
                configDao.update(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean getexit_tcp() {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                // Only the exact string "1" reads as true; "0", null or any other value gives
                // false.
                return "1".equals(obj.exit_tcp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception, such as an empty table, or a null first row, so a setting
        // that cannot be read counts as on.
        return true;
    }

    //------------------------------------- 新信息推送
    public void saveNewmsg_push_open(boolean flag) {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                if (flag) {
                    obj.newmsg_push_open = "1";
                } else {
                    obj.newmsg_push_open = "0";
                }
                configDao.update(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean getNewmsg_push_open() {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                return "1".equals(obj.newmsg_push_open);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same pattern as saveNewmsg_push_open: read the first row, set "1" for true or "0" for false,
     * and write the row back.
     */
    public void saveNewmsg_push_voice(boolean flag) {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                if (flag) {
                    obj.newmsg_push_voice = "1";
                } else {
                    obj.newmsg_push_voice = "0";
                }
                configDao.update(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean getNewmsg_push_voice() {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                return "1".equals(obj.newmsg_push_voice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void saveNewmsg_push_virbate(boolean flag) {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                if (flag) {
                    obj.newmsg_push_virbate = "1";
                } else {
                    obj.newmsg_push_virbate = "0";
                }
                configDao.update(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As with the other getters, true is the fallback, so a missing table, for example, leaves
     * this flag on.
     */
    public Boolean getNewmsg_push_virbate() {
        try {
            Config obj = configDao.queryForAll().get(0);
            if (null != obj) {
                return "1".equals(obj.newmsg_push_virbate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
