/*
 * Reassembles callback packs from a raw byte stream. DataIn appends the incoming bytes to a queue
 * and drains it at once. A partly received pack is kept across calls, so a pack split over several
 * reads is still completed. A pack starts at the flag byte, and bytes 1 and 2 give its length.
 * Once length plus one bytes have arrived, the checksum is checked and a valid pack is decoded and
 * passed to the handler.
 */
package com.telrovex.fastPrint.sdk.cmd;

import com.telrovex.fastPrint.sdk.interfaces.ICallbackDataParser;
import com.telrovex.fastPrint.sdk.interfaces.IDataPackHandler;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PutyCallbackDataParser implements ICallbackDataParser {
    protected Queue<Byte> dataQueue = new ConcurrentLinkedQueue<>();
    protected int MaxPackLength=128;
    protected int MinPackLength=5;
    protected PutyCmdDataPack _currentPack =null;
    protected IDataPackHandler _callbackHandler;

    /**
     * Logs the decoded command and forwards the pack; with no handler set, the pack is dropped.
     */
    protected void OnCallback(PutyCmdDataPack dataPack){
        LogUtils.i("fastPrint","dataPack:"+dataPack.CallbackCmd);
        if(_callbackHandler!=null){
            _callbackHandler.OnDataPackCallback(dataPack);
        }
    }

    protected void ParseCallbackData(){
        while (dataQueue.size()>0){
            Byte data=dataQueue.poll();
            // While no pack is open, every byte other than the flag is discarded.
            if(_currentPack ==null){
                if(data==PutyPrintCmd.CallbackFlag){
                    _currentPack =new PutyCmdDataPack();
                    _currentPack.Data.add(data);
                    _currentPack.ReceivedLength+=1;
                }
            }else {
                _currentPack.Data.add(data);
                _currentPack.ReceivedLength+=1;
                if(_currentPack.ReceivedLength ==3){
                    // Little-endian length from bytes 1 and 2, counting everything but the
                    // checksum. The bytes are read as unsigned values.
                    _currentPack.Length=(_currentPack.Data.get(1)&0xFF)+(_currentPack.Data.get(2)&0xFF)*256;
                    // An oversized or too small length discards the pack; scanning resumes at
                    // the next flag byte.
                    if(_currentPack.Length>MaxPackLength||_currentPack.Length<MinPackLength-1){
                        _currentPack =null;
                    }
                    // Skips the completion check for this byte; with MinPackLength 5 a pack cannot
                    // end at its third byte anyway.
                    continue;
                }else {
                    // Example: length bytes 0x05,0x00 give Length 5, so the pack closes on its
                    // sixth byte, the checksum.
                    if(_currentPack.ReceivedLength>=MinPackLength&&_currentPack.ReceivedLength==_currentPack.Length+1){
                        if(PutyCmdDataPack.IsValidData(_currentPack.Data)){
                            // An unknown command byte yields a null CallbackCmd, and the pack is
                            // still delivered.
                            _currentPack.CallbackCmd=PutyCallbackCmd.GetCmd(_currentPack.Data.get(3));
                            OnCallback(_currentPack);
                        }else {
                            LogUtils.i("invalid data");
                        }
                        // Reset whether or not the checksum matched; the bytes of a bad pack are
                        // not rescanned for a later flag.
                        _currentPack =null;
                    }
                }

            }
        }
    }

    @Override
    public void DataIn(byte[] data) {
        for(byte b:data){
            dataQueue.add(b);
        }
        ParseCallbackData();
    }

    @Override
    public void setDataPackHandler(IDataPackHandler callbackHandler) {
        _callbackHandler=callbackHandler;
    }
}
