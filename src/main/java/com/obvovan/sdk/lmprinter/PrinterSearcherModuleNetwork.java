package com.obvovan.sdk.lmprinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import snmp.SnmpClient;
import snmp.SnmpDevice;

/**
 * Single-use: _isSearch is never cleared and the latch counts down only once, so a second
 * startSearch on the same instance returns AlreadySearching.
 */
public class PrinterSearcherModuleNetwork {
    /**
     * 
     * @param option ``Option`` object of printer search of Wi-Fi or Network.
     * @param callback Called for each printer found.
     */
    public PrinterSearcherModuleNetwork(NetworkSearchOption option, Consumer<Channel> callback) {
        _option = option;
        _callback = callback;
    }

    /**
     * Check whether the description matches a known printer model.
     * 
     * @param nickName printer description
     * @return true if it ends with a known model name
     */
    private boolean isBrotherPrinter(String nickName){
    	// Hyphens become underscores so a description such as "QL-820NWB" can match a model name
    	// spelled with underscores.
    	nickName = nickName.replace("-", "_");    	
    	for (PrinterModel m : PrinterModel.values()){    		
    		// Suffix match only; any text may precede the model name.
    		if (nickName.endsWith(m.toString())){
    			return true;
    		}
    	}
    	return false;
    }    
    
    /**
     * Convert printer's sysDescr to modelName
     * @param sysDescr Fill sysDescr. For example: Brother QL-820NWB
     * @return Brother QL-820NWB --> QL-820NWB. If sysDescr is invalid string, Return sysDescer without format.
     */
    private static String modelNameForModel(String sysDescr) {
        // find() searches anywhere, but replaceFirst replaces only the matched part, so any text
        // before "Brother " is kept.
        Pattern p = Pattern.compile("Brother (.*)");
        Matcher m = p.matcher(sysDescr);    
        if(m.find()) {
        	sysDescr = m.replaceFirst("$1");
        }
    	return sysDescr;
    }

    /**
     * Cancel search flow. You can call this function while ``startSearch()`` is running.
     * When printer search is canceled, ``startSearch()`` will be terminate immediately. 
     *     
     */
    public void cancelSearch() {
        // Also works before startSearch: the latch is already at zero, so the later wait returns
        // at once and reports Canceled.
        _countDownLatch.countDown();
    }

    /**
     * Start printer search.
     * 
     * @param outputFoundChannels Array to store printer information. This is the same as the argument ``outputFoundChannels`` of startSearch() of PrinterSearcherModuleBLE.
     * @return ``PrinterSearchError.ErrorCode.NoError``     : No error  
     * @return ``PrinterSearchError.ErrorCode.Canceled``    : Canceled printer search by cancelSearch().  
     * @return ``PrinterSearchError.ErrorCode.AlreadySearching`` : The flow of printer search is already running. You can not start new printer search.  
     * @return ``PrinterSearchError.ErrorCode.UnknownError`` : Generic error so you should retry startSearch().  
     */
    public PrinterSearchError.ErrorCode startSearch(final ArrayList<Channel> outputFoundChannels) {
        // Check and set happen under one lock so two concurrent callers cannot both start a
        // search.
        synchronized (this) {
            if (_isSearch) {
                return PrinterSearchError.ErrorCode.AlreadySearching;
            } else {
                _isSearch = true;
            }
        }

        // Make a thread to send SNMP packets for searching 
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                
            	// Discovery and per-device queries run on this worker thread, not on the caller's.
            	Vector<SnmpDevice> devSet = getUniqueDevSet(_option.isTethering());
            	SnmpClient snmp = new SnmpClient();

                // Get information of each printer by setting OID.
                // If you want to set extra OID, overwrite the following section.
                for (int i = 0; i < devSet.size(); i++) {
                    SnmpDevice dev = devSet.get(i);
                 
                    String ipAddr = dev.getIpAddress();
                    String sysDesc = snmp.getOidValue(ipAddr, "1.3.6.1.2.1.25.3.2.1.3.1");                    
                    
                    // The trimmed text is tested and also goes to modelNameForModel.
                    String trimmedDesc = sysDesc.trim();                    
                    if(!isBrotherPrinter(trimmedDesc)){
                    	continue;
                    }
                    
                    HashMap<Channel.ExtraInfoKey, String> dicExtraInfo = new HashMap<Channel.ExtraInfoKey, String>();
                    dicExtraInfo.put(Channel.ExtraInfoKey.ModelName, modelNameForModel(trimmedDesc));
                    dicExtraInfo.put(Channel.ExtraInfoKey.MACAddress, snmp.getOidValue(ipAddr, "1.3.6.1.2.1.2.2.1.6.1"));
                    dicExtraInfo.put(Channel.ExtraInfoKey.SerialNubmer, snmp.getOidValue(ipAddr, "1.3.6.1.4.1.2435.2.3.9.4.2.1.5.5.1.0"));
                    dicExtraInfo.put(Channel.ExtraInfoKey.NodeName, snmp.getOidValue(ipAddr, "1.3.6.1.4.1.1240.2.3.4.1.1.0"));
                    dicExtraInfo.put(Channel.ExtraInfoKey.Location, snmp.getOidValue(ipAddr, "1.3.6.1.2.1.1.6.0"));
                    
                    Channel channel = Channel.newWifiChannel(ipAddr, dicExtraInfo);
                    // Once the wait ends, later devices are dropped, but the thread keeps querying
                    // until devSet is exhausted.
                    synchronized (PrinterSearcherModuleNetwork.this) {
                        if (_isFinish == false) {
                            outputFoundChannels.add(channel);
                            // The callback runs on the worker thread.
                            _callback.accept(channel);
                        }
                    }
                }
            }
        });
        thread.start();

        boolean isCancel = false;
        try {
            // Converts seconds to milliseconds, truncating: 2.5 s gives 2500 ms. await returns
            // true only after cancelSearch and false on timeout.
            isCancel = _countDownLatch.await((int)(_option.getSearchDurationSecond() * 1000.0), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        	return PrinterSearchError.ErrorCode.UnknownError;
        } finally {
            // Runs on every exit path, including interruption, so the worker stops adding channels
            // once the wait is over.
            synchronized (this) {
                _isFinish = true;
            }
        }
        if (isCancel) {
            return PrinterSearchError.ErrorCode.Canceled;
        } else {
            return PrinterSearchError.ErrorCode.NoError;
        }
    }

    
    /**
     * Get unique device set from SNMP packet acquired by multicast.
     * @param isTethering
     * @return devices with distinct IP addresses
     */
    private static Vector<SnmpDevice> getUniqueDevSet(boolean isTethering) {
        SnmpClient snmp = new SnmpClient();
        Vector<SnmpDevice> devSet = new Vector<SnmpDevice>();
        Vector<SnmpDevice> devTemp;
        synchronized(snmp) {
            devTemp = snmp.discoverDevices("", isTethering);
        }
        // Keeps the first device seen per IP address and preserves discovery order. The scan is
        // quadratic in the number of devices.
        for (int i = 0; i < devTemp.size(); i++) {
            SnmpDevice dev = devTemp.get(i);
            boolean isDup = false;
            for (int j = 0; j < devSet.size(); j++) {
                if (devSet.get(j).getIpAddress().equals(dev.getIpAddress())) {
                    isDup = true;
                    break;
                }
            }
            if (isDup == false) {
                devSet.add(dev);
            }
        }

        return devSet;
    }

    private final NetworkSearchOption _option;    
    private boolean _isSearch = false;
    private boolean _isFinish = false;
    final CountDownLatch _countDownLatch = new CountDownLatch(1);
    private final Consumer<Channel> _callback;
    
}
