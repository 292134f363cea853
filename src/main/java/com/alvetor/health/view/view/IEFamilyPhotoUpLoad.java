/*
 * Upload result callbacks; success carries nothing, failure carries a message.
 */
package com.alvetor.health.view.view;

public interface IEFamilyPhotoUpLoad {
    void upLoadSuccess();
    void upLoadFailed(String msg);
}
