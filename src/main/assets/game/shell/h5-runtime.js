// Runtime of a proxied H5 game: keeps the visibility the host reports.
var gameVisible = true;
function changeVisibleApp(id, visible) {
  gameVisible = !!visible;
}
