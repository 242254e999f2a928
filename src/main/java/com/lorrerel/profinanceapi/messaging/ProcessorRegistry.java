/*
 * Caches one table of 256 message processors per connection key. getInstance builds the table on
 * the first request for a key and reuses it afterwards, and getProcessor looks up a processor by
 * its message code.
 */
package com.lorrerel.profinanceapi.messaging;

import com.lorrerel.profinanceapi.cluster.ConnectionKey;
import com.lorrerel.profinanceapi.pfix.MessageProcessorFactory;
import com.lorrerel.profinanceapi.pfix.connector.ProtocolVersion;
import com.lorrerel.profinanceapi.pfix.messages.IMessageProcessor;

import java.util.HashMap;
import java.util.Map;

public class ProcessorRegistry {

    private static Map<ConnectionKey, ProcessorRegistry> instances = new HashMap<ConnectionKey, ProcessorRegistry>();
    private IMessageProcessor[] processors;

    private ProcessorRegistry(ConnectionKey connectionKey){
        processors = new IMessageProcessor[256]; //byte + 1
        // the processors of the nested messages' payload types, as the protocol's factory has them
        MessageProcessorFactory factory = MessageProcessorFactory.getInstance(ProtocolVersion.defaultVersion());
        for (int code = 0; code < processors.length; code++) {
            processors[code] = factory.getProcessor(code);
        }
    }

    /**
     * Synchronized, so concurrent first calls for one key still build only one registry.
     */
    public static synchronized ProcessorRegistry getInstance(ConnectionKey connectionKey){
        ProcessorRegistry registry = instances.get(connectionKey);

        if(registry == null){
            registry = new ProcessorRegistry(connectionKey);
            instances.put(connectionKey, registry);

        }
        return registry;
    }

    /**
     * Valid codes run from 0 to 255. A code with no processor throws RuntimeException, and a code
     * outside the range, such as 256 or -1, throws ArrayIndexOutOfBoundsException.
     */
    public IMessageProcessor getProcessor(int messageCode) {
        if(processors[messageCode] == null){
            throw new RuntimeException("Processor not found for message code "+messageCode);
        }
        return processors[messageCode];
    }
}
