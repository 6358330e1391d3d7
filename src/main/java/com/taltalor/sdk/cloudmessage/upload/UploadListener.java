/*
 * Listener type with no methods, passed from uploadVlog through AlogUploader to UploadCounter's
 * constructor.
 */
package com.taltalor.sdk.cloudmessage.upload;

public interface UploadListener {
}
