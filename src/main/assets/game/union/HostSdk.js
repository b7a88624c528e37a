// Host SDK of the game web view: calls the host's features through window.JsBridge and hands the
// answers that arrive later to the callback given with the call.
(function () {
  var callbacks = {};
  var nextId = 1;
  window.invokeFeature = function (feature, action, params, callback) {
    var id = '';
    if (typeof callback === 'function') {
      id = String(nextId++);
      callbacks[id] = callback;
    }
    var raw = params === undefined ? '{}' : JSON.stringify(params);
    return window.JsBridge.invoke(feature, action, raw, id, -1);
  };
  window.execInvokeCallback = function (result) {
    var callback = callbacks[result.callback];
    if (callback) {
      callback(result.data);
    }
  };
})();
