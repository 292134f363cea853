/*
 * Persists the signed-in user, the family list and the selected family and user id in a private
 * SharedPreferences file named after this class, storing objects as Gson JSON. Each read parses
 * the preferences again, so it reflects the last saved state. When the stored ids don't match,
 * currentFamily and currentUser fall back to the first family and to the login user. The inner
 * Toggle flattens a new family list for display and, on toggle, saves the list, records the chosen
 * ids and notifies listeners. Listeners are held weakly and pruned of collected entries.
 */
package com.alvetor.health.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Account {
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER = "user";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_FAMILY_LIST = "family_list";
    /**
     * Sentinel returned by currentFamily when no families are saved. noFamily compares by
     * identity, so only this exact instance counts.
     */
    private static final Family NO_FAMILY;

    static {
        NO_FAMILY = new Family();

        NO_FAMILY.setType(0);
        NO_FAMILY.setAgId(0);
        NO_FAMILY.setGroupName("");
        NO_FAMILY.setGroupNo("");
        NO_FAMILY.setMasterInd(0);


        NO_FAMILY.setChatGroupId("");
        NO_FAMILY.setSecurityInd(0);

    }

    private final WeakReference<Application> mApplicationWeak;
    private final ArrayList<WeakReference<OnUserChangeListener>> mUserChangeListeners = new ArrayList<>();
    private final Gson mGson = new Gson();

    Account(Application applicationWeak) {
        mApplicationWeak = new WeakReference<>(applicationWeak);
    }

    void login(User value) {
        sharedPreferences().edit().putString(KEY_LOGIN, mGson.toJson(value)).apply();
    }

    private SharedPreferences sharedPreferences() {
        Application application = mApplicationWeak.get();
        return application.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    /**
     * Parses the user saved by login. Before any login the stored value is the empty default
     * string, for which Gson yields null.
     */
    public User loginUser() {
        return mGson.fromJson(sharedPreferences().getString(KEY_LOGIN, ""), User.class);
    }

    /**
     * Looks up the id saved under KEY_USER among the current family's users. If nothing matches,
     * for example id -1 before any toggle, the login user is returned.
     */
    public User currentUser() {
        User user = null;
        Family family = currentFamily();
        if (family != null && family.getUsers() != null) {
            int userId = sharedPreferences().getInt(KEY_USER, -1);
            for (User u : family.getUsers()) {
                if (u.getaId() == userId) {
                    user = u;
                    break;
                }
            }
        }
        if (user == null) {
            user = loginUser();
        }
        return user;
    }

    /**
     * Removes the family that currentFamily would resolve to and saves the shortened list. The
     * stored KEY_FAMILY id is left as it is.
     */
    public void detelFamily(){
        int familyId =sharedPreferences().getInt(KEY_FAMILY, -1);
        List<Family> families = getFamilies();
        Family family = null;
        if(!families.isEmpty()) {
            for (Family f : families) {
                if (f.getAgId() == familyId) {
                    family=f;
                }
            }
            // With no matching id, the first family is the current one (as in currentFamily).
            if (family == null) {
                family = families.get(0);
            }
            families.remove(family);
            saveFamilies(families);
        }
    }
    /**
     * Never returns null. For example, stored id 7 with saved families 3 and 5 yields family 3,
     * and an empty list yields NO_FAMILY.
     */
    public Family currentFamily() {
        Family family = null;
        int familyId = sharedPreferences().getInt(KEY_FAMILY, -1);
        List<Family> families = getFamilies();
        if (!families.isEmpty()) {
            for (Family f : families) {
                if (f.getAgId() == familyId) {
                    family = f;
                    break;
                }
            }
            if (family == null) {
                family = families.get(0);
            }
        } else {
            family = NO_FAMILY;
        }
        return family;
    }

    public boolean noFamily(Family family) {
        return NO_FAMILY == family;
    }

    /**
     * Any parse failure, including an empty stored value, is caught and leaves the list empty.
     * Callers therefore always get a fresh mutable list, never null.
     */
    public List<Family> getFamilies() {
        String json = sharedPreferences().getString(KEY_FAMILY_LIST, "");
        ArrayList<Family> families = new ArrayList<>();
        try {
            TypeToken<List<Family>> typeToken = new TypeToken<List<Family>>() {
            };
            List<Family> saveData = mGson.fromJson(json, typeToken.getType());
            families.addAll(saveData);
        } catch (Exception e) {
        }
        return families;
    }

    /**
     * Removes the account whose aId matches the login database record from each family's user
     * list. This works on a freshly parsed copy, so the stored data is not changed.
     */
    public List<Family> getFamiliesWithoutSelf() {
        List<Family> families = getFamilies();
        for (Family f : families) {
            Iterator<User> iterator = f.getUsers().iterator();
            while (iterator.hasNext()) {
                User user = iterator.next();
                if (user.getaId().equals(App.account().loginInfo().getAId())) {
                    iterator.remove();
                }
            }
        }
        return families;
    }

    /**
     * A null or empty list is stored as the empty string, which getFamilies reads back as an empty
     * list.
     */
    private void saveFamilies(List<Family> families) {
        if (families != null && !families.isEmpty()) {
            String json = mGson.toJson(families);
            sharedPreferences().edit().putString(KEY_FAMILY_LIST, json).apply();
        } else {
            sharedPreferences().edit().putString(KEY_FAMILY_LIST, "").apply();
        }
    }

    public Toggle from(List<Family> families) {
        return new Toggle(families);
    }

    public Login loginInfo(){
        return  LoginDBHelper.getInstance().queryLoginInfo();
    }

    /**
     * The constructor copies the list but changes the Family and User objects themselves. Families
     * get type 0; users get type 1 and their family's agId.
     */
    public class Toggle {
        private final List<Family> families = new ArrayList<>();
        private final List<BaseEntity> entities = new ArrayList<>();

        private Toggle(List<Family> families) {
            if (families != null && !families.isEmpty()) {
                this.families.addAll(families);
            }
            // Flattens in order, each family followed by its users: families A(u1, u2) and B(u3)
            // give A, u1, u2, B, u3.
            for (Family family : this.families) {
                this.entities.add(family);
                family.setType(0);
                for (User user : family.getUsers()) {
                    user.setFamilyId(family.getAgId());
                    user.setType(1);
                    this.entities.add(user);
                }
            }
        }

        public List<BaseEntity> entities() {
            ArrayList<BaseEntity> entities = new ArrayList<>();
            entities.addAll(this.entities);
            return entities;
        }

        public void toggle() {
            toggle(-1);
        }

        public void toggle(int familyId) {
            toggle(-1, familyId);
        }

        /**
         * An id of -1 asks for a default. The user defaults to the login user's id, and the family
         * to the agId of the last family with masterInd 1. If no family has masterInd 1, -1 is
         * stored and currentFamily falls back to the first family.
         */
        public void toggle(int userId, int familyId) {
            Account.this.saveFamilies(this.families);
            if (userId == -1) {
                userId = Account.this.loginUser().getaId();
            }
            if (familyId == -1 && !this.families.isEmpty()) {
                for (Family f : families) {
                    if (f.getMasterInd() ==1) {
                        familyId = f.getAgId();
                    }
                }
            }
            Account.this.sharedPreferences().edit().putInt(KEY_FAMILY, familyId).putInt(KEY_USER, userId).apply();
            // Listeners are called while the lock is held, and collected references are dropped as
            // the list is rebuilt.
            synchronized (mUserChangeListeners) {
                ArrayList<WeakReference<OnUserChangeListener>> newListeners = new ArrayList<>();
                for (WeakReference<OnUserChangeListener> w : mUserChangeListeners) {
                    OnUserChangeListener changeListener = w.get();
                    if (changeListener != null) {
                        newListeners.add(w);
                        changeListener.onUserChange(familyId, userId);
                    }
                }
                mUserChangeListeners.clear();
                mUserChangeListeners.addAll(newListeners);
            }
        }
    }

    /**
     * Writes the ids only; unlike toggle it neither saves families nor notifies listeners.
     */
    public void resetCurrentUser(int userId, int familyId) {
        sharedPreferences().edit().putInt(KEY_FAMILY, familyId).putInt(KEY_USER, userId).apply();
    }

    public interface OnUserChangeListener {
        void onUserChange(int familyId, int userId);
    }

    /**
     * Puts the new listener first and keeps only the existing ones still reachable. Because the
     * listener is held weakly, the caller must keep a strong reference for it to stay registered.
     */
    public void addOnUserChangeListener(OnUserChangeListener listener) {
        synchronized (this.mUserChangeListeners) {
            ArrayList<WeakReference<OnUserChangeListener>> newListeners = new ArrayList<>();
            newListeners.add(new WeakReference<>(listener));
            for (WeakReference<OnUserChangeListener> changeListenerWeak : this.mUserChangeListeners) {
                OnUserChangeListener changeListener = changeListenerWeak.get();
                if (changeListener != null) {
                    newListeners.add(changeListenerWeak);
                }
            }
            this.mUserChangeListeners.clear();
            this.mUserChangeListeners.addAll(newListeners);
        }
    }
}
