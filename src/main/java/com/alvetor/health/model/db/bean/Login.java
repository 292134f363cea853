/*
 * Plain data holder for one account row, which LoginDao maps column by column to t_login. Apart
 * from its getters and setters it has no logic.
 */
package com.alvetor.health.model.db.bean;

/**
 * 登录账户：登录/注册接口返回的账户信息，本地只保存一条（LoginDBHelper）。
 * The field names are those of the server's JSON (Gson fills them); loginName and password are
 * set by the app before saving.
 */
public class Login {
    /**
     * The row key is null until LoginDao inserts the entity and writes the new row id back through
     * setId. LoginDao.hasKey treats null as not stored.
     */
    private Long id;
    /**账户Id**/
    private Integer aId;
    /**请求签名用的令牌**/
    private String token;
    /**请求签名用的密钥**/
    private String key;
    /**登录手机号**/
    private String loginName;
    /**登录密码**/
    private String password;
    /**头像**/
    private String avatarUrl;
    /**环信账号**/
    private String easemobLoginId;
    /**环信密码**/
    private String easemobPassword;

    /**
     * The parameter order matches columns 0 to 8 as LoginDao.readEntity reads them, so adding a
     * field means changing both together.
     */
    public Login(Long id, Integer aId, String token, String key, String loginName,
            String password, String avatarUrl, String easemobLoginId,
            String easemobPassword) {
        this.id = id;
        this.aId = aId;
        this.token = token;
        this.key = key;
        this.loginName = loginName;
        this.password = password;
        this.avatarUrl = avatarUrl;
        this.easemobLoginId = easemobLoginId;
        this.easemobPassword = easemobPassword;
    }
    /**
     * Leaves every field null, including id, so an instance built this way is inserted as a new
     * row.
     */
    public Login() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getAId() {
        return this.aId;
    }
    public void setAId(Integer aId) {
        this.aId = aId;
    }
    public String getToken() {
        return this.token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getKey() {
        return this.key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getLoginName() {
        return this.loginName;
    }
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
    public String getPassword() {
        return this.password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getAvatarUrl() {
        return this.avatarUrl;
    }
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    public String getEasemobLoginId() {
        return this.easemobLoginId;
    }
    public void setEasemobLoginId(String easemobLoginId) {
        this.easemobLoginId = easemobLoginId;
    }
    public String getEasemobPassword() {
        return this.easemobPassword;
    }
    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }
}
