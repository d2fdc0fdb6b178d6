/*
 * Keeps the access keys for controllers on the local network as a map from controller id to
 * LocalControllerAccessKey, published through a BehaviorSubject so late subscribers get the latest
 * map. Construction restores the saved list, starts watching connectivity and requests a sync.
 * Each sync sends the stored version. A modified response becomes keys by pairing each key that
 * names an entity id with the login key targeting that entity's uuid. The result and its version
 * are then saved.
 */
package com.lordemex.data.ezlo.hub.nma.connection.local

import android.annotation.SuppressLint
import com.fasterxml.jackson.core.type.TypeReference
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.persistence.Persister
import com.lordemex.data.service.CredentialsService
import com.lordemex.data.service.mios.models.cloud.common.AccessKeyParams
import com.lordemex.data.service.mios.models.cloud.common.AccessKeyResponse
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest
import com.lordemex.data.service.mios.models.cloud.common.KeyData
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey
import com.lordemex.data.utils.InternetConnectionUpdates
import com.lordemex.data.utils.Json
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class AccessKeysManager(
    private val credentialsService: CredentialsService?,
    private val persister: Persister,
    private val internetConnectionUpdates: InternetConnectionUpdates
) {
    private val accessKeysSubject = BehaviorSubject.create<Map<String, LocalControllerAccessKey>>()
    val accessKeys: Map<String, LocalControllerAccessKey>?
        get() = accessKeysSubject.value

    fun observeAccessKeys(): Observable<Map<String, LocalControllerAccessKey>> {
        return accessKeysSubject
    }

    init {
        initAccessKeys()
        syncAccessKeys()
        loadAccessKeys()
    }

    /**
     * Returns the first key whose target type is controller and whose target uuid equals the given
     * uuid, or null when the uuid is null or nothing matches.
     */
    private fun findControllerLoginData(
        allKeyDataList: Collection<KeyData>,
        queryKeyUuid: String?
    ): KeyData? {
        return if (queryKeyUuid == null) null
        else allKeyDataList.firstOrNull {
            val targetMeta = it.metaData?.targetMeta
            targetMeta?.type == CONTROLLER_TYPE_KEY && targetMeta?.uuid == queryKeyUuid
        }
    }

    private fun initAccessKeys() {
        val savedAccessKeys = persister.get(Persister.Keys.LocalAccessKeys) ?: return
        try {
            val accessKeyList =
                Json.get().listFromJson(savedAccessKeys, LocalControllerAccessKey::class.java)

            accessKeysSubject.onNext(accessKeyList.associateBy { it.controller })
            Timber.d("Initialized controller access key  list: $accessKeyList")
        } catch (e: Exception) {
            // A stored value that fails to parse is only logged, and the subject stays empty until
            // a sync succeeds.
            Timber.e("Unable to deserialize access key list: ${e.message}")
        }
    }

    private fun onNewAccessKeys(accessKeyResponse: AccessKeyResponse) {
        accessKeyResponse.keys?.let { allKeyData ->
            if (accessKeyResponse.notModified != 1) {
                val sourceKeyList = allKeyData.values.filter {
                    it.metaData?.entityMeta?.id?.isNotNull() == true
                }
                val targetKeyList = sourceKeyList
                    .map {
                        // Entries lacking a hash, a controller id or a matching login key map to
                        // null and are dropped below.
                        val hash = it.keyValue?.hash ?: return@map null
                        val controllerId = it.metaData?.entityMeta?.id ?: return@map null
                        // The login data is the key whose target is this controller
                        val controllerLoginData = findControllerLoginData(
                            allKeyData.values,
                            it.metaData?.entityMeta?.uuid
                        )
                        controllerLoginData?.let { loginData ->
                            val user =
                                if (controllerLoginData.metaData?.entityMeta?.type == USER_TYPE_KEY)
                                    loginData.metaData?.entityMeta?.uuid
                                else null
                            val password =
                                if (controllerLoginData.keyValue?.type == PASSWORD_TYPE_KEY)
                                    loginData.keyValue?.string
                                else null
                            // All four values must be non-empty, so a controller with a hash but
                            // an empty password yields no key.
                            if (controllerId.isNotEmpty() &&
                                !user.isNullOrEmpty() &&
                                !password.isNullOrEmpty() &&
                                hash.isNotEmpty()
                            ) {
                                LocalControllerAccessKey(
                                    controllerId,
                                    user,
                                    password,
                                    hash
                                )
                            } else null
                        }
                    }
                    .filterNotNull()
                val targetKeysMap = targetKeyList.associateBy { it.controller }
                // Map and data class equality compare contents, so an unchanged result emits
                // nothing, though it is still saved below.
                if (targetKeysMap != accessKeysSubject.value) {
                    Timber.d("Access keys are updated.")
                    accessKeysSubject.onNext(targetKeysMap)
                }
                persister.set(Persister.Keys.LocalAccessKeys, Json.get().toJson(targetKeyList))
                persister.set(
                    Persister.Keys.VersionLocalAccessKey,
                    accessKeyResponse.version.toString()
                )
                return
            }
        }
        Timber.d("Access keys not available or not modified")
    }

    @SuppressLint("CheckResult")
    private fun syncAccessKeys() {
        // Every true value starts another sync; false values are ignored.
        internetConnectionUpdates.getInternetConnectionObservable().subscribe {
            if (it) {
                loadAccessKeys()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadAccessKeys() {
        // Without a credentials service no sync happens and only restored keys exist.
        credentialsService ?: return
        // Falls back to -1 when no valid version is stored
        val lastKnownVersion = persister.get(Persister.Keys.VersionLocalAccessKey)
            ?.toIntOrNull() ?: -1

        (credentialsService.executeApiCloudOperation { apiCloudOperation ->
            apiCloudOperation.postApiCloudService(
                CloudRequest(
                    "access_keys_sync",
                    AccessKeyParams(lastKnownVersion)
                ),
                object : TypeReference<AccessKeyResponse>() {}
            )
        }).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("Access keys synced")
                    // Successful responses go through onNewAccessKeys; failures are only logged,
                    // leaving the current keys in place.
                    onNewAccessKeys(it)
                },
                {
                    Timber.e("Failed to sync access keys: ${it?.message}")
                }
            )
    }
}

/**
 * User and string select the login user and password, and controller selects the login key's
 * target.
 */
private const val USER_TYPE_KEY = "user"
private const val PASSWORD_TYPE_KEY = "string"
private const val CONTROLLER_TYPE_KEY = "controller"
