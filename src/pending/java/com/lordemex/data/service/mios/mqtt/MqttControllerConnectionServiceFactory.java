/*
 * Builds one MiosMqttController per requested controller, passing through the id, configuration
 * and completion provider it is given, together with the single user data decoder this factory
 * holds.
 */
package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.ControllerConnectionServiceFactory;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;

public class MqttControllerConnectionServiceFactory implements ControllerConnectionServiceFactory {

	/**
	 * One decoder instance is handed to every controller connection this factory builds.
	 */
	private final DataDecoder<? extends MqttUserData> userDataDecoder;

	public MqttControllerConnectionServiceFactory( DataDecoder<? extends MqttUserData> userDataDecoder ) {
		this.userDataDecoder = userDataDecoder;
	}

	@Override
	public ControllerConnectionService buildControllerConnection( String controllerId, Configuration configuration, ControllerCompleteProvider provider ) {
		return new MiosMqttController( controllerId, configuration, this.userDataDecoder, provider );
	}
}
