/*
 * Entity with only a row id, which StaffDao stores in the one-column t_staff table.
 */
package com.alvetor.health.model.db.bean;

/* 员工资料（本地只保存一条，StaffDBHelper） **/
public class Staff {
    private Long id;

    public Staff(Long id) {
        this.id = id;
    }
    public Staff() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
