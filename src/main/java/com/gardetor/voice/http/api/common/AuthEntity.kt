/*
 * Holds a Gson-decoded reply with an endpoint, bucket name and file path, plus a nested
 * credentials object whose fields map to capitalised JSON keys through SerializedName.
 */
package com.gardetor.voice.http.api.common

import com.google.gson.annotations.SerializedName

class AuthEntity {
    var endpoint = ""
    /**
     * Gson reads the field, so the JSON key stays bucket_name; JvmName only gives Java callers
     * getBucketName.
     */
    @get:JvmName("getBucketName") var bucket_name = ""
    @get:JvmName("getFilePath") var file_path = ""

    @SerializedName("credentials")
    var credentials: Credentials = Credentials()

    override fun toString(): String {
        return "AuthEntity(endpoint='$endpoint', credentials=$credentials)"
    }

    class Credentials {
        @SerializedName("AccessKeySecret")
        var accessKeySecret = ""

        @SerializedName("Expiration")
        var expiration = ""

        @SerializedName("AccessKeyId")
        var accessKeyId = ""

        @SerializedName("SecurityToken")
        var securityToken = ""
        override fun toString(): String {
            return "Credentials(accessKeySecret='$accessKeySecret', expiration='$expiration', accessKeyId='$accessKeyId', securityToken='$securityToken')"
        }

    }
}
