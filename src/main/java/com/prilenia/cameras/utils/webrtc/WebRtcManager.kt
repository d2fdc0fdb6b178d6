/*
 * Plays a camera stream over WebRTC as the answering peer. initStream stores the stream id,
 * creates the EGL context and asks the repository for an endpoint. An "endpoint_ready" reply leads
 * to initWebrtc, which builds the factory and peer connection, applies the remote offer, answers
 * it and sends the answer through requestSdpOffer. Local ICE candidates found before that request
 * succeeds are queued and flushed afterwards; later ones are sent at once. Callers follow progress
 * and the first remote video track through two BehaviorSubjects, and releaseWebRtc tears the
 * session down so initStream can run again.
 */
package com.prilenia.cameras.utils.webrtc

import android.annotation.SuppressLint
import android.content.Context

import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.prilenia.util.HubState
import com.lordemex.data.ezlo.hub.nma.models.pojo.CandidateSdpResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.IceServerUrl
import com.lordemex.data.ezlo.hub.nma.models.pojo.RemoteOffer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.LinkedList

import timber.log.Timber

import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule

class WebRtcManager(val context: Context, val broadcastApp: BroadcastManager, val deviceNmaRepository: DeviceRepository) {

	/**
	 * Taken from the endpoint reply in initWebrtc and sent with the answer and with every ICE
	 * candidate.
	 */
	private var rndClientId: Int = 0
	var peerConnection: PeerConnection? = null
	var audioTrack: AudioTrack? = null
	var eglBase: EglBase? = null
	private var peerConnectionFactory: PeerConnectionFactory? = null
	private var audioDeviceModule: JavaAudioDeviceModule? = null
	private var compositeDisposable = CompositeDisposable()
	/**
	 * Holds local candidates gathered before the answer request succeeds; 100 is only the starting
	 * capacity, not a limit.
	 */
	private val iceCandidateArrayList: ArrayList<IceCandidate> = ArrayList(100)
	private var streamItemId = ""
	/**
	 * Cleared at the start of initWebrtc and set only when requestSdpOffer succeeds, so it decides
	 * whether onIceCandidate sends or queues.
	 */
	private var answerSent = false
	/**
	 * A BehaviorSubject replays its latest track, so a renderer that subscribes after the stream
	 * arrives still receives it.
	 */
	private val webRtcVideoBehaviorSubject: BehaviorSubject<VideoTrack> = BehaviorSubject.create<VideoTrack>()
	private val webRtcStatesBehaviorSubject: BehaviorSubject<WebRtcStatesEnum> = BehaviorSubject.create<WebRtcStatesEnum>()
	/**
	 * Lets only the first onAddStream publish tracks; releaseWebRtc clears it for the next
	 * session.
	 */
	private var playStart: Boolean = false
	@JvmField
	var isLocalMode = false

	var peerConnectionObserver: SimplePeerConnectionObserver = object : SimplePeerConnectionObserver() {
		override fun onIceCandidate(iceCandidate: IceCandidate) {
			super.onIceCandidate(iceCandidate)
			Timber.e("------------------------SimplePeerConnectionObserver- onIceCandidate")
			if (answerSent) {
				compositeDisposable.add(
						deviceNmaRepository.sendIceCandidate(HubState.isLocalModeOn(), rndClientId, streamItemId, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex, iceCandidate.sdp)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe({
								}, { throwable ->
									throwable.printStackTrace()
								})
				)
			} else {
				// Queued until the answer is sent; flushed after the local description is set
				iceCandidateArrayList.add(iceCandidate)
			}
		}

		override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
			super.onConnectionChange(newState)
			Timber.e("------------------------SimplePeerConnectionObserver- onConnectionChange: %s", newState)
		}

		override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
			Timber.e("------------------------SimplePeerConnectionObserver- onIceConnectionChange: %s", iceConnectionState)
			// CONNECTED and COMPLETED both map to WEB_RTC_CONNECTED, so subscribers can see it
			// twice in a row; states such as DISCONNECTED or CLOSED emit nothing.
			if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
				webRtcStatesBehaviorSubject.onNext(WebRtcStatesEnum.WEB_RTC_CONNECTED)
			}
			if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
				webRtcStatesBehaviorSubject.onNext(WebRtcStatesEnum.WEB_RTC_FAILED)
			}
		}

		override fun onAddStream(mediaStream: MediaStream) {
			if (!playStart) {
				Timber.e("------------------------SimplePeerConnectionObserver- onAddStream")
				playStart = true
				// Assumes the stream carries at least one video track; the audio track may be
				// absent.
				audioTrack = mediaStream.audioTracks.firstOrNull()
				audioTrack?.setVolume(1.0)
				webRtcVideoBehaviorSubject.onNext(mediaStream.videoTracks[0])
			}
		}
	}

	private fun getStreamingUrl(streamItemId: String) {
		compositeDisposable.add(
				deviceNmaRepository.webrtcStreamingUrl(HubState.isLocalModeOn(), streamItemId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({ (data, error) ->
							if (error == null) {
								// A null data falls through to the else branch and reports
								// WEB_RTC_ALERT, the same as any other action value.
								if (data?.action == "endpoint_ready") {
									initWebrtc(data!!.rnd_client_id, streamItemId, data.remote_offer, data.turn_stun_config.iceServers)
								} else {
									Timber.e("Needed endpoint_ready action to initialize Webrtc")
									webRtcStatesBehaviorSubject.onNext(WebRtcStatesEnum.WEB_RTC_ALERT)
								}
							} else {
								webRtcStatesBehaviorSubject.onNext(WebRtcStatesEnum.WEB_RTC_ALERT)
							}
						}, {
							it.printStackTrace()
							webRtcStatesBehaviorSubject.onNext(WebRtcStatesEnum.WEB_RTC_ALERT)
						})
		)
	}

	/**
	 * Steps run in order: factory, peer connection, remote offer, answer, the offer's candidates,
	 * local description, then the answer request, whose success flushes the queued local
	 * candidates.
	 */
	private fun initWebrtc(rndClientId: Int, itemId: String, remoteOffer: RemoteOffer?, iceServersUrls: List<IceServerUrl>) {
		answerSent = false
		this.rndClientId = rndClientId
		val options = PeerConnectionFactory.Options()

		val initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
			.setEnableInternalTracer(false)
			.createInitializationOptions()

		PeerConnectionFactory.initialize(initializationOptions)

		val adm = JavaAudioDeviceModule.builder(context).createAudioDeviceModule()
		audioDeviceModule = adm
		// The codec factories share the EGL context created in initStream; without initStream it
		// is null here.
		val builderFactory = PeerConnectionFactory.builder()
			.setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase?.eglBaseContext))
			.setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase?.eglBaseContext, true, true))
			.setAudioDeviceModule(adm)
			.setOptions(options)

		val factory = builderFactory.createPeerConnectionFactory()
		peerConnectionFactory = factory

		val iceServers: MutableList<PeerConnection.IceServer> = LinkedList()

		// The authenticated form is used only when both username and credential are present; a
		// server with just one of them is added without credentials.
		for ((urls, username, credential) in iceServersUrls) {
			if (username != null && credential != null) {
				iceServers.add(PeerConnection.IceServer(urls, username, credential))
			} else {
				iceServers.add(PeerConnection.IceServer(urls))
			}
		}
		peerConnection = factory.createPeerConnection(iceServers, peerConnectionObserver)
		// A null remoteOffer or offer still builds a description, with a null SDP.
		val sessionDescription = SessionDescription(SessionDescription.Type.OFFER, remoteOffer?.offer?.sdp)
		peerConnection?.setRemoteDescription(SimpleSdpObserver(), sessionDescription)
		val constraints = MediaConstraints()
		constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
		constraints.optional.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
		// The answer's SDP is kept in the success callback and reused for setLocalDescription and
		// for the request to the hub.
		peerConnection?.createAnswer(object : SimpleSdpObserver() {
			@SuppressLint("CheckResult")
			override fun onCreateSuccess(sessionDescription: SessionDescription) {
				super.onCreateSuccess(sessionDescription)
				// The offer's bundled candidates are added only once the answer exists, after the
				// remote description was set.
				remoteOffer?.candidates?.let {
					it.forEach { candidateSdpResponse ->
						onCandidateReceived(candidateSdpResponse)
					}
				}

				peerConnection?.setLocalDescription(object : SimpleSdpObserver() {
					override fun onSetSuccess() {
						compositeDisposable.add(
								deviceNmaRepository.requestSdpOffer(HubState.isLocalModeOn(), rndClientId, itemId, sessionDescription.description)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe({
											Timber.e("------------------------createAnswer- makeSignalingAnswerRequest")
											// This runs on the main thread; the lock guards the
											// queue while it is sent and emptied.
											answerSent = true
											synchronized(iceCandidateArrayList) {
												iceCandidateArrayList.forEach { icecanditate ->
													deviceNmaRepository.sendIceCandidate(HubState.isLocalModeOn(), rndClientId, streamItemId, icecanditate.sdpMid, icecanditate.sdpMLineIndex, icecanditate.sdp)
															.subscribeOn(Schedulers.io())
															.observeOn(AndroidSchedulers.mainThread())
															.subscribe({

															}, { throwable ->
																Timber.e("------------------------createAnswer- makeSignalingCandidatesRequest - THROWABLE: %s", throwable.message)
																throwable.printStackTrace()
															})
												}
												iceCandidateArrayList.clear()
											}
										}, {
											Timber.e("Play Stream WebRtcManager2: $it")
											it.printStackTrace()
											Timber.e("------------------------createAnswer- makeSignalingAnswerRequest - THROWABLE: %s", it.message)
										})
						)
					}
				}, sessionDescription)
			}
		}, constraints)
	}


	private fun onCandidateReceived(candidatesResponse: CandidateSdpResponse) {
		// Destructuring is positional: candidate string, then sdpMid, then sdpMLineIndex, which
		// IceCandidate takes in a different order.
		val (candidate, sdpMid, sdpMLineIndex) = candidatesResponse
		peerConnection?.addIceCandidate(IceCandidate(sdpMid, sdpMLineIndex, candidate))
	}


	/**
	 * Closes before disposing, cancels pending requests and frees native parts; the subjects are
	 * not completed, so subscribers stay attached across sessions.
	 */
	fun releaseWebRtc() {
		peerConnection?.close()
		peerConnection?.dispose()
		peerConnection = null
		audioTrack = null
		compositeDisposable.clear()
		peerConnectionFactory?.dispose()
		peerConnectionFactory = null
		audioDeviceModule?.release()
		audioDeviceModule = null
		eglBase?.release()
		eglBase = null
		playStart = false
	}

	/**
	 * Only closes the connection; releaseWebRtc is still needed to dispose it and free the
	 * factory, audio module and EGL context.
	 */
	fun closePeerConnection() {
		peerConnection?.close()
	}

	/**
	 * Does nothing until onAddStream has found an audio track.
	 */
	fun changeAudioTrackStatus(isEnabled: Boolean) {
		audioTrack?.setEnabled(isEnabled)
	}

	/**
	 * Must be called before the endpoint request, because initWebrtc needs the EGL context and
	 * stream id set here.
	 */
	fun initStream(streamItemId: String) {
		Timber.e("------------------------\n------------------------\n------------------------\n------------------------\n------------------------\n------------------------\nBEGIN!!!!!!!!!!!!!!!\n")
		this.streamItemId = streamItemId
		eglBase = EglBase.create()
		getStreamingUrl(streamItemId)
	}

	/**
	 * New subscribers first get the latest state, if any.
	 */
	fun observeWebRtcStates(): Observable<WebRtcStatesEnum> {
		return webRtcStatesBehaviorSubject
	}

	fun observeWebRtcVideoStream(): Observable<VideoTrack> {
		return webRtcVideoBehaviorSubject
	}

}
