package com.cyveza.jiawawa.net;

/**
 * For replies without a payload (raw BaseEntity): success goes to handleSuccess.
 */
public abstract class EntityObserver extends GenericObserver {

    @Override
    protected void handleData(Object data) {
        handleSuccess();
    }

    protected abstract void handleSuccess();
}
